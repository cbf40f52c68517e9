/*
 * Feeds an ExcelPanel grid with strings: body cells come from majorData, the left column from
 * leftData and the top row from topData, plus one corner view. Every kind of cell inflates the
 * same job_report_column_grid layout inside a ValueViewHolder. Left, top and corner cells get the
 * header card style, and body cells get the plain card style.
 */
package io.aida.plato.activities.workforce;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseViewHolder;
import io.aida.plato.activities.common.Styler;

import java.util.Arrays;

public class JobReportAdapter extends BaseExcelPanelAdapter<String, String, String> {

    private final Styler colors;
    private final Context context;

    /**
     * Colors come from a Styler built for this session, which every holder uses.
     */
    public JobReportAdapter(Context context, AppContext session) {
        super(context);
        this.context = context;
        this.colors = new Styler(context, session);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_report_column_grid, parent, false);
        return new ValueViewHolder(itemView);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder viewHolder, int x, int y) {
        ValueViewHolder holder = (ValueViewHolder) viewHolder;
        // Reapplies the plain card style on each bind, before the text is set.
        holder.bindColors();
        // x selects the inner list of majorData and y the entry within it; both must be in range.
        holder.value.setText(majorData.get(x).get(y));
    }


    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_report_column_grid, parent, false);
        return new ValueViewHolder(itemView);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ValueViewHolder holder = (ValueViewHolder) viewHolder;
        // Cells bound here get the header style and take their text from leftData by position.
        holder.applyHeaderStyle();
        holder.value.setText(leftData.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_report_column_grid, parent, false);
        return new ValueViewHolder(itemView);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ValueViewHolder holder = (ValueViewHolder) viewHolder;
        holder.applyHeaderStyle();
        // Text comes from topData by position, styled as a header.
        holder.value.setText(topData.get(position));
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated without a parent, since the corner is returned as a bare view rather than as a
        // recycled holder.
        View itemView = LayoutInflater.from(context).inflate(R.layout.job_report_column_grid, null, false);
        ValueViewHolder holder = new ValueViewHolder(itemView);
        holder.applyHeaderStyle();
        return holder.itemView;
    }

    /**
     * Wraps one grid cell; the constructor applies the plain style, and applyHeaderStyle overrides
     * it for header cells.
     */
    public class ValueViewHolder extends BaseViewHolder {

        private final View card;
        private TextView value;

        public ValueViewHolder(View view) {
            super(view);
            this.card = view.findViewById(R.id.card);
            this.value = (TextView) view.findViewById(R.id.value);
            this.bindColors();
        }

        /**
         * Plain style for body cells, applied to the card and its text.
         */
        public void bindColors() {
            colors.styleCard(card, Arrays.asList(value));
        }

        /**
         * Header style for the left, top and corner cells.
         */
        public void applyHeaderStyle() {
            colors.styleHeaderCard(card, Arrays.asList(value));
        }
    }

}
