/*
 * Shows a list of strings, one plain TextView per row with no layout file. The show method puts
 * names into a RecyclerView with a vertical linear layout in one call.
 */
package io.aida.plato.activities.marketplace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import io.aida.plato.activities.common.BaseViewHolder;

import java.util.List;

/**
 * A list of names, one text a row (a company's categories, products or documents).
 */
public class NamesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The list is held as given, so later changes to it are read on the next bind.
     */
    private final List<String> names;

    public NamesAdapter(List<String> names) {
        this.names = names;
    }

    public static void show(RecyclerView list, List<String> names) {
        // A RecyclerView shows nothing without a layout manager, so one is set before the adapter.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new NamesAdapter(names));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
