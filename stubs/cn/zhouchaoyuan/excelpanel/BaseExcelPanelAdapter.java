// Stand-in for zhouchaoyuan's BaseExcelPanelAdapter under its obfuscated member names (not served on a registry): a grid's headers and cells and the views for them.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {

    /** One header per row. */
    protected List<L> c = new ArrayList<>();
    /** One header per column. */
    protected List<T> d = new ArrayList<>();
    /** The cells: e.get(row).get(column). */
    protected List<List<M>> e = new ArrayList<>();
    ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
    }

    /** Sets the row headers, the column headers and the cells (null is empty), and redraws. */
    public void a(List<L> c, List<T> d, List<List<M>> e) {
        this.c = c != null ? c : new ArrayList<L>();
        this.d = d != null ? d : new ArrayList<T>();
        this.e = e != null ? e : new ArrayList<List<M>>();
        if (panel != null) panel.show(this);
    }

    public abstract RecyclerView.ViewHolder a(ViewGroup parent, int viewType);

    public abstract void a(RecyclerView.ViewHolder holder, int row, int column);

    public abstract RecyclerView.ViewHolder b(ViewGroup parent, int viewType);

    public abstract void b(RecyclerView.ViewHolder holder, int row);

    public abstract RecyclerView.ViewHolder c(ViewGroup parent, int viewType);

    public abstract void c(RecyclerView.ViewHolder holder, int column);

    /** The corner above the row headers. */
    public abstract View d();
}
