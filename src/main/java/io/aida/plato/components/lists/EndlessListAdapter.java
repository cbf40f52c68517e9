/*
 * Base adapter for lists that hold their items together with the list's scroll listener and mask
 * view, which subclasses reach through the protected fields. The row count is always the size of
 * the items; subclasses supply the view holders and the binding.
 */
package io.aida.plato.components.lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.aida.plato.AppContext;
import io.aida.plato.components.scroll.EndlessScrollListener;

import java.util.List;

/**
 * A list's adapter over its items, with the list's scroll listener and mask view.
 */
public abstract class EndlessListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final AppContext appContext;
    protected final EndlessScrollListener scrollListener;
    protected final View mask;
    private final List<?> items;

    public EndlessListAdapter(Context context, AppContext appContext, List<?> items, EndlessScrollListener scrollListener, View mask) {
        this.context = context;
        this.appContext = appContext;
        this.items = items;
        this.scrollListener = scrollListener;
        this.mask = mask;
    }

    /**
     * Returns the list held since construction.
     */
    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
