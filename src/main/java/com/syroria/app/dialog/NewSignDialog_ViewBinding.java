/*
 * Connects a NewSignDialog to its inflated layout: the constructor looks up eight views in source
 * by id and stores each in the matching field of the target, and unbind later clears them.
 * Construction has to happen on the UI thread before the dialog reads those fields, and unbind
 * works only once per binding.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewSignDialog_ViewBinding<T extends NewSignDialog> implements Unbinder {
  protected T target;

  @UiThread
  public NewSignDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class ends construction with
    // an exception whose message names the field, so layout ids and field types must stay in step.
    target.dialogSignCoin = Utils.findRequiredViewAsType(source, R.id.dialog_sign_coin, "field 'dialogSignCoin'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.signClose = Utils.findRequiredViewAsType(source, R.id.sign_close, "field 'signClose'", ImageView.class);
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", RoundedImageView.class);
    target.signGameName = Utils.findRequiredViewAsType(source, R.id.sign_game_name, "field 'signGameName'", TextView.class);
    target.signInviteTv = Utils.findRequiredViewAsType(source, R.id.sign_invite_tv, "field 'signInviteTv'", TextView.class);
    target.signDailyTaskTv = Utils.findRequiredViewAsType(source, R.id.sign_daily_task_tv, "field 'signDailyTaskTv'", TextView.class);
    target.sign_tips = Utils.findRequiredViewAsType(source, R.id.sign_tips, "field 'sign_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSignCoin = null;
    target.signTv = null;
    target.signClose = null;
    target.signImg = null;
    target.signGameName = null;
    target.signInviteTv = null;
    target.signDailyTaskTv = null;
    target.sign_tips = null;
  }
}
