// Stand-in for zhouchaoyuan's ExcelPanel (not served on a registry): shows its adapter's grid as rows of views, the column headers first.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike the library's ExcelPanel, which scrolls its cells under fixed headers and reuses views,
 * this stub builds every header and cell view at once, without scrolling, on each setAdapter or
 * setAllData.
 */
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
        line.addView(adapter.onCreateTopLeftView());
        for (int column = 0; column < adapter.topData.size(); column++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(line, 0);
            adapter.onBindTopViewHolder(holder, column);
            line.addView(holder.itemView);
        }
        for (int row = 0; row < adapter.leftData.size(); row++) {
            line = new LinearLayout(getContext());
            addView(line);
            RecyclerView.ViewHolder holder = adapter.onCreateLeftViewHolder(line, 0);
            adapter.onBindLeftViewHolder(holder, row);
            line.addView(holder.itemView);
            for (int column = 0; column < adapter.majorData.get(row).size(); column++) {
                holder = adapter.onCreateCellViewHolder(line, 0);
                adapter.onBindCellViewHolder(holder, row, column);
                line.addView(holder.itemView);
            }
        }
    }
}
