/*
 * Connects a ChallengeTaskFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and hooks the completed badge, print icon and start button
 * to onComplete, onPrint and startTask. unbind undoes all of it, nulling the fragment's view
 * fields and removing the three click listeners, and it can run only once per binding.
 */
package io.aida.plato.activities.challenges;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers of a ChallengeTaskFragment.
 */
public class ChallengeTaskFragment_ViewBinding implements Unbinder {
  /** Target class to bind. */
  private ChallengeTaskFragment target;

  /** Target class view #1. */
  private View completedView;

  /** Target class view #2. */
  private View printView;

  /** Target class view #3. */
  private View startView;

  /**
   * Binds resources in specified view to the specified target object.
   *
   * @param target Target class for view binding.
   * @param view Root view for binding.
   */
  public ChallengeTaskFragment_ViewBinding(final ChallengeTaskFragment target, View view) {
    // Kept so that unbind can tell whether the bindings were already cleared.
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the description string when the id is
    // absent from the view tree or the view has another type. A layout mismatch therefore shows up
    // at bind time rather than as a null later.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(view, com.a1logics.iacde.R.id.description, "field 'description'", TextView.class);
    target.taskImage = Utils.findRequiredViewAsType(view, com.a1logics.iacde.R.id.task_image, "field 'taskImage'",
        CircleImageView.class);
    target.userImage = Utils.findRequiredViewAsType(view, com.a1logics.iacde.R.id.user_image, "field 'userImage'", ImageView.class);
    // Clickable views are first found without a type and kept in their own fields, because unbind
    // needs them to remove the listener after the fragment's fields are nulled.
    View completedSource = Utils.findRequiredView(view, com.a1logics.iacde.R.id.completed_image, "field 'completedImage' and method 'onComplete'");
    target.completedImage = Utils.castView(completedSource, com.a1logics.iacde.R.id.completed_image,
        "field 'completedImage'", CircleImageView.class);
    completedView = completedSource;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // pass, so a quick double tap runs the handler once.
    completedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onComplete();
      }
    });
    target.points = Utils.findRequiredViewAsType(view, com.a1logics.iacde.R.id.points, "field 'points'", TextView.class);
    View printSource = Utils.findRequiredView(view, com.a1logics.iacde.R.id.print, "field 'print' and method 'onPrint'");
    target.print = Utils.castView(printSource, com.a1logics.iacde.R.id.print, "field 'print'", ImageView.class);
    printView = printSource;
    printView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onPrint();
      }
    });
    View startSource = Utils.findRequiredView(view, com.a1logics.iacde.R.id.start, "field 'start' and method 'startTask'");
    target.start = Utils.castView(startSource, com.a1logics.iacde.R.id.start, "field 'start'", Button.class);
    startView = startSource;
    startView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.startTask();
      }
    });
    target.photoTitle = Utils.findRequiredViewAsType(view, com.a1logics.iacde.R.id.photo_title, "field 'photoTitle'", TextView.class);
    target.photoBottomBar = Utils.findRequiredView(view, com.a1logics.iacde.R.id.photo_bottom_bar, "field 'photoBottomBar'");
    target.userImageContainer = Utils.findRequiredView(view, com.a1logics.iacde.R.id.user_image_container,
        "field 'userImageContainer'");
  }

  @Override
  public void unbind() {
    ChallengeTaskFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.title = null;
    target.description = null;
    target.taskImage = null;
    target.userImage = null;
    target.completedImage = null;
    target.points = null;
    target.print = null;
    target.start = null;
    target.photoTitle = null;
    target.photoBottomBar = null;
    target.userImageContainer = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listener classes.
    completedView.setOnClickListener(null);
    completedView = null;
    printView.setOnClickListener(null);
    printView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
