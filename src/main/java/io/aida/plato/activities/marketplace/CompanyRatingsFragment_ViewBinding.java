/*
 * Binds CompanyRatingsFragment's list field to the RecyclerView with id list under the given root
 * view, failing at bind time if it is missing or of another type, and clears the field on unbind.
 */
package io.aida.plato.activities.marketplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a1logics.iacde.R;

public class CompanyRatingsFragment_ViewBinding implements Unbinder {
  private CompanyRatingsFragment target;

  public CompanyRatingsFragment_ViewBinding(CompanyRatingsFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyRatingsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
