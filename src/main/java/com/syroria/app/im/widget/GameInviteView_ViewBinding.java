/*
 * Binds GameInviteView's four fields from a root view and routes taps on invite_again_tv to
 * onViewClicked through a debouncing listener. unbind nulls those fields, removes the listener and
 * drops the target.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameInviteView_ViewBinding<T extends GameInviteView> implements Unbinder {
  protected T target;

  private View view2131297464;

  @UiThread
  public GameInviteView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.roundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundIv'", RoundedImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.inviteStatusTv = Utils.findRequiredViewAsType(source, R.id.invite_status_tv, "field 'inviteStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_again_tv, "field 'inviteAgainTv' and method 'onViewClicked'");
    target.inviteAgainTv = Utils.castView(view, R.id.invite_again_tv, "field 'inviteAgainTv'", TextView.class);
    // Stored so unbind can still clear the click listener after the target's inviteAgainTv field
    // has been nulled.
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundIv = null;
    target.gameName = null;
    target.inviteStatusTv = null;
    target.inviteAgainTv = null;

    view2131297464.setOnClickListener(null);
    view2131297464 = null;

    this.target = null;
  }
}
