/*
 * Sets LeftGameCountDownView's nine view fields from required lookups by id and wires the cancel,
 * agree and invite-again views to their click methods. A missing id throws during construction
 * with a message naming the field and, for clickable views, the method. The three clickable views
 * are also kept here, so unbind can detach their listeners as well as null the target's fields.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LeftGameCountDownView_ViewBinding<T extends LeftGameCountDownView> implements Unbinder {
  protected T target;

  /**
   * The three view fields below are held only so unbind can remove the click listener from the
   * same view it was set on.
   */
  private View viewLeftStyleCancelTv;

  private View viewLeftStyleAgreeTv;

  private View viewInviteAgainTv;

  @UiThread
  public LeftGameCountDownView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.roundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundIv'", RoundedImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.shadowBgIv = Utils.findRequiredViewAsType(source, R.id.shadow_bg_iv, "field 'shadowBgIv'", ImageView.class);
    target.inviteStatusTv = Utils.findRequiredViewAsType(source, R.id.invite_status_tv, "field 'inviteStatusTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    // The view is first found untyped, because the click listener needs a plain View. It is then
    // cast to TextView for the target's field.
    view = Utils.findRequiredView(source, R.id.left_style_cancel_tv, "field 'leftStyleCancelTv' and method 'onLeftStyleCancelTvClicked'");
    target.leftStyleCancelTv = Utils.castView(view, R.id.left_style_cancel_tv, "field 'leftStyleCancelTv'", TextView.class);
    viewLeftStyleCancelTv = view;
    // Butter Knife's debouncing listener drops clicks that follow one already handled in the same
    // main-thread pass, so a quick double tap calls onLeftStyleCancelTvClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftStyleCancelTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_style_agree_tv, "field 'leftStyleAgreeTv' and method 'onLeftStyleAgreeTvClicked'");
    target.leftStyleAgreeTv = Utils.castView(view, R.id.left_style_agree_tv, "field 'leftStyleAgreeTv'", TextView.class);
    viewLeftStyleAgreeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftStyleAgreeTvClicked();
      }
    });
    target.leftStyleInviteLl = Utils.findRequiredViewAsType(source, R.id.left_style_invite_ll, "field 'leftStyleInviteLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.invite_again_tv, "field 'inviteAgainTv' and method 'onViewClicked'");
    target.inviteAgainTv = Utils.castView(view, R.id.invite_again_tv, "field 'inviteAgainTv'", TextView.class);
    viewInviteAgainTv = view;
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
    // unbind works only once; target is nulled at the end, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundIv = null;
    target.gameName = null;
    target.shadowBgIv = null;
    target.inviteStatusTv = null;
    target.countDownTv = null;
    target.leftStyleCancelTv = null;
    target.leftStyleAgreeTv = null;
    target.leftStyleInviteLl = null;
    target.inviteAgainTv = null;

    // Each listener captures the target, so clearing them stops the views from keeping the target
    // reachable.
    viewLeftStyleCancelTv.setOnClickListener(null);
    viewLeftStyleCancelTv = null;
    viewLeftStyleAgreeTv.setOnClickListener(null);
    viewLeftStyleAgreeTv = null;
    viewInviteAgainTv.setOnClickListener(null);
    viewInviteAgainTv = null;

    this.target = null;
  }
}
