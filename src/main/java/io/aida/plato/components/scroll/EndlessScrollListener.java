package io.aida.plato.components.scroll;

import android.support.v7.widget.RecyclerView;

/**
 * Asks for more items when a list has scrolled to its end.
 */
public abstract class EndlessScrollListener {
    protected final RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore();
}
