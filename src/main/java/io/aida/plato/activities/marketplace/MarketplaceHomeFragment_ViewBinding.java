/*
 * Binds MarketplaceHomeFragment's list, cover and two category labels to the views with matching
 * ids under source, failing at bind time if any is missing or of the wrong type. unbind nulls all
 * four fields so the fragment keeps no views, and it can be called only once.
 */
package io.aida.plato.activities.marketplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a1logics.iacde.R;

import io.aida.plato.components.aspectviews.CoverImageView;

public class MarketplaceHomeFragment_ViewBinding implements Unbinder {
  private MarketplaceHomeFragment target;

  public MarketplaceHomeFragment_ViewBinding(MarketplaceHomeFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CoverImageView.class);
    target.topCategoriesLabel = Utils.findRequiredViewAsType(source, R.id.top_categories_label, "field 'topCategoriesLabel'", TextView.class);
    target.viewAllCategoriesLabel = Utils.findRequiredViewAsType(source, R.id.view_all_categories, "field 'viewAllCategoriesLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketplaceHomeFragment target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.cover = null;
    target.topCategoriesLabel = null;
    target.viewAllCategoriesLabel = null;
  }
}
