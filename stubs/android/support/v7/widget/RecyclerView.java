// Stand-in for the support library's RecyclerView (not served on a registry): a vertical LinearLayout that shows one holder per item, in rows for a grid.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unlike the library's RecyclerView, which creates and binds holders only for items in sight and
 * reuses them, this stub creates and binds a holder for every item at once on each setAdapter,
 * setLayoutManager or notifyDataSetChanged, in one column or in GridLayoutManager rows.
 */
public class RecyclerView extends LinearLayout {

    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        show();
    }

    /**
     * Ignored in this stub; the library uses this to skip size work when adapter contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.attached == this) {
            this.adapter.attached = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached = this;
        }
        show();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        Adapter raw = adapter;
        int span = layoutManager instanceof GridLayoutManager
                ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 0;
        LinearLayout row = null;
        int count = raw.getItemCount();
        for (int pos = 0; pos < count; pos++) {
            ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(pos));
            raw.onBindViewHolder(holder, pos);
            View item = holder.itemView;
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            if (span == 0) {
                addView(item);
                continue;
            }
            if (pos % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (span > 0 && row != null) {
            // Pad the last row so its items keep the width of the others.
            for (int i = row.getChildCount(); i < span; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView attached;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            if (attached != null) {
                attached.show();
            }
        }
    }

    public abstract static class ViewHolder {

        /** The item view. */
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
