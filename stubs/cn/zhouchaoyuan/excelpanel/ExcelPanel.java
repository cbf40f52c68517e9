// Stand-in for zhouchaoyuan's ExcelPanel (not served on a registry): shows its adapter's grid as rows of views, the column headers first.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExcelPanel extends LinearLayout {

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        adapter.panel = this;
        show(adapter);
    }

    void show(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        removeAllViews();
        LinearLayout line = new LinearLayout(getContext());
        addView(line);
        line.addView(adapter.d());
        for (int column = 0; column < adapter.d.size(); column++) {
            RecyclerView.ViewHolder holder = adapter.c(line, 0);
            adapter.c(holder, column);
            line.addView(holder.itemView);
        }
        for (int row = 0; row < adapter.c.size(); row++) {
            line = new LinearLayout(getContext());
            addView(line);
            RecyclerView.ViewHolder holder = adapter.b(line, 0);
            adapter.b(holder, row);
            line.addView(holder.itemView);
            for (int column = 0; column < adapter.e.get(row).size(); column++) {
                holder = adapter.a(line, 0);
                adapter.a(holder, row, column);
                line.addView(holder.itemView);
            }
        }
    }
}
