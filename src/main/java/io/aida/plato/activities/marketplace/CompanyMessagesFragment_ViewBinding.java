/*
 * Connects CompanyMessagesFragment's list and newMessage fields to its layout through required
 * lookups with a cast. unbind clears both and throws if it is called a second time.
 */
package io.aida.plato.activities.marketplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.a1logics.iacde.R;

public class CompanyMessagesFragment_ViewBinding implements Unbinder {
  private CompanyMessagesFragment target;

  public CompanyMessagesFragment_ViewBinding(CompanyMessagesFragment target, View source) {
    this.target = target;

    target.list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.newMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_message, "field 'newMessage'", Button.class);
  }

  @Override
  public void unbind() {
    CompanyMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields read null afterwards until the fragment is bound again.
    target.list = null;
    target.newMessage = null;
  }
}
