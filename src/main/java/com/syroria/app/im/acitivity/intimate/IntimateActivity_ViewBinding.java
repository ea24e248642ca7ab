/*
 * Binds the intimacy screen's progress image, number label and both avatars to the activity's
 * fields. It routes taps on the avatars to their click handlers, and unbind clears the fields and
 * detaches the listeners.
 */
package com.syroria.app.im.acitivity.intimate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntimateActivity_ViewBinding<T extends IntimateActivity> implements Unbinder {
  protected T target;

  /**
   * The bound avatar views are kept here only so unbind can remove their click listeners.
   */
  private View view2131297544;

  private View view2131298587;

  @UiThread
  public IntimateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails at bind time if its id is missing from the layout or has the
    // wrong type.
    target.intimateProgressIv = Utils.findRequiredViewAsType(source, R.id.intimate_progress_iv, "field 'intimateProgressIv'", ImageView.class);
    target.intimateNumTv = Utils.findRequiredViewAsType(source, R.id.intimate_num_tv, "field 'intimateNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_avatar_iv, "field 'leftAvatarIv' and method 'onLeftAvatarIvClicked'");
    target.leftAvatarIv = Utils.castView(view, R.id.left_avatar_iv, "field 'leftAvatarIv'", RoundedImageView.class);
    view2131297544 = view;
    // A tap on the left avatar opens the current user's player page, and the right one opens the
    // friend's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftAvatarIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_avatar_iv, "field 'rightAvatarIv' and method 'onRightAvatarIvClicked'");
    target.rightAvatarIv = Utils.castView(view, R.id.right_avatar_iv, "field 'rightAvatarIv'", RoundedImageView.class);
    view2131298587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightAvatarIvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.intimateProgressIv = null;
    target.intimateNumTv = null;
    target.leftAvatarIv = null;
    target.rightAvatarIv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131298587.setOnClickListener(null);
    view2131298587 = null;

    this.target = null;
  }
}
