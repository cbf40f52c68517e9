// Stand-in for the support library's LinearLayoutManager (not served on a registry): marks a RecyclerView as a plain vertical list.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
