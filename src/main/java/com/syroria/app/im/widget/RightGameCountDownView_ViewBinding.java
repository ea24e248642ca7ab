/*
 * Connects RightGameCountDownView's annotated fields to the views of its inflated layout and
 * routes taps on the invite-again view to onViewClicked. The constructor fills every field and
 * fails if a required id is missing or has another type; unbind reverses this and may run only
 * once.
 */
package com.syroria.app.im.widget;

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

public class RightGameCountDownView_ViewBinding<T extends RightGameCountDownView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View inviteAgainTvView;

  @UiThread
  public RightGameCountDownView_ViewBinding(final T target, View source) {
    this.target = target;

    target.roundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundIv'", RoundedImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.shadowBgIv = Utils.findRequiredViewAsType(source, R.id.shadow_bg_iv, "field 'shadowBgIv'", ImageView.class);
    target.inviteStatusTv = Utils.findRequiredViewAsType(source, R.id.invite_status_tv, "field 'inviteStatusTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    target.rightStyleDesTv = Utils.findRequiredViewAsType(source, R.id.right_style_des_tv, "field 'rightStyleDesTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.invite_again_tv, "field 'inviteAgainTv' and method 'onViewClicked'");
    target.inviteAgainTv = Utils.castView(view, R.id.invite_again_tv, "field 'inviteAgainTv'", TextView.class);
    inviteAgainTvView = view;
    // DebouncingOnClickListener drops taps that follow another too quickly, so a burst of taps
    // reaches onViewClicked once.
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
    // A second unbind fails here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundIv = null;
    target.gameName = null;
    target.shadowBgIv = null;
    target.inviteStatusTv = null;
    target.countDownTv = null;
    target.rightStyleDesTv = null;
    target.inviteAgainTv = null;

    // Detaching the listener drops the anonymous class's reference to target, so the clicked view
    // no longer holds the custom view.
    inviteAgainTvView.setOnClickListener(null);
    inviteAgainTvView = null;

    this.target = null;
  }
}
