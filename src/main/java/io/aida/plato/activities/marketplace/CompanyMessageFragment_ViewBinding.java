/*
 * Connects CompanyMessageFragment's twelve bound fields to views of its inflated layout and
 * releases them again. The constructor looks each id up under source as a required view and casts
 * it where a type is given, so a missing id or a widget of another class fails at bind time.
 * unbind clears the same twelve fields and may run only once per binding.
 */
package io.aida.plato.activities.marketplace;

import agency.tango.android.avatarview.views.AvatarView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1logics.iacde.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class CompanyMessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private CompanyMessageFragment target;

  public CompanyMessageFragment_ViewBinding(CompanyMessageFragment target, View source) {
    this.target = target;

    target.commentEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    // editContainer, overlay and companyMessageCard are taken as plain View with no cast, since
    // the fragment only styles them or toggles their visibility.
    target.editContainer = butterknife.internal.Utils.findRequiredView(source, R.id.edit_container, "field 'editContainer'");
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.posting_progress, "field 'progress'", ProgressWheel.class);
    target.list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.overlayProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.overlay_progress, "field 'overlayProgress'", ProgressWheel.class);
    target.overlay = butterknife.internal.Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.person = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.subject = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.message = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.profileImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", AvatarView.class);
    target.companyImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.company_image, "field 'companyImage'", AvatarView.class);
    target.companyMessageCard = butterknife.internal.Utils.findRequiredView(source, R.id.company_message_card, "field 'companyMessageCard'");
  }

  @Override
  public void unbind() {
    CompanyMessageFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment's view fields are null, and any code that touches them throws
    // NullPointerException.
    target.commentEdit = null;
    target.editContainer = null;
    target.progress = null;
    target.list = null;
    target.overlayProgress = null;
    target.overlay = null;
    target.person = null;
    target.subject = null;
    target.message = null;
    target.profileImage = null;
    target.companyImage = null;
    target.companyMessageCard = null;
  }
}
