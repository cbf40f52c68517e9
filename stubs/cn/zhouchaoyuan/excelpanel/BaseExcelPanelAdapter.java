// Stand-in for zhouchaoyuan's BaseExcelPanelAdapter (not served on a registry): a grid's headers and cells and the views for them.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {

    /** One header per row. */
    protected List<L> leftData = new ArrayList<>();
    /** One header per column. */
    protected List<T> topData = new ArrayList<>();
    /** The cells: majorData.get(row).get(column). */
    protected List<List<M>> majorData = new ArrayList<>();
    ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
    }

    /** Sets the row headers, the column headers and the cells (null is empty), and redraws. */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData != null ? leftData : new ArrayList<L>();
        this.topData = topData != null ? topData : new ArrayList<T>();
        this.majorData = majorData != null ? majorData : new ArrayList<List<M>>();
        if (panel != null) panel.show(this);
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int column);

    /** The corner above the row headers. */
    public abstract View onCreateTopLeftView();
}
