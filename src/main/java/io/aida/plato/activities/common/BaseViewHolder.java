/*
 * A plain view holder. Adapters look up a row's child views by id on itemView each time they bind.
 */
package io.aida.plato.activities.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row's views.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
