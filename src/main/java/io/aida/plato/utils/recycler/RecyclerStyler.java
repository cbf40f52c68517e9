package io.aida.plato.utils.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The look shared by the app's lists.
 */
public class RecyclerStyler {
    public static void style(RecyclerView list) {
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
