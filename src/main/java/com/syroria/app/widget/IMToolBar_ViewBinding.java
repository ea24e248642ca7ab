/*
 * Wires the thirteen toolbar view fields of an IMToolBar to views found by ID inside a given root
 * view, and clears them again on unbind. The constructor does every lookup at once, so the
 * target's fields are usable as soon as it returns. unbind resets the same fields to null one by
 * one and then drops its reference to the target, so each binding can be undone only once.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class IMToolBar_ViewBinding<T extends IMToolBar> implements Unbinder {
  /**
   * Holds the bound view from construction until unbind and is null afterwards, which is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each Utils.findRequiredViewAsType call searches source for the ID and casts the result to the
   * given class. If the view is absent or of another type, ButterKnife throws with the quoted
   * field description in its message, so a layout missing any of these IDs fails here rather than
   * at first use.
   */
  @UiThread
  public IMToolBar_ViewBinding(T target, View source) {
    this.target = target;

    target.customActionbarBackBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_back_btn, "field 'customActionbarBackBtn'", ImageButton.class);
    target.customActionbarTitle = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_title, "field 'customActionbarTitle'", EmojiconTextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_btn, "field 'rightBtn'", Button.class);
    target.custom_actionbar_shadow = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_shadow, "field 'custom_actionbar_shadow'", ImageView.class);
    target.rightImageBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_imagebtn, "field 'rightImageBtn'", ImageButton.class);
    target.customActionbarImg = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_img, "field 'customActionbarImg'", RoundedImageView.class);
    target.customActionbarName = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_name, "field 'customActionbarName'", TextView.class);
    target.customActionbarAddFriend = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_add_friend, "field 'customActionbarAddFriend'", TextView.class);
    target.custom_actionbar_parent = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_parent, "field 'custom_actionbar_parent'", RelativeLayout.class);
    target.titleDesTv = Utils.findRequiredViewAsType(source, R.id.custom_action_bar_title_des, "field 'titleDesTv'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.addFriendSecBtn = Utils.findRequiredViewAsType(source, R.id.add_friend_sec_btn, "field 'addFriendSecBtn'", ImageView.class);
    target.addFriendLl = Utils.findRequiredViewAsType(source, R.id.add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customActionbarBackBtn = null;
    target.customActionbarTitle = null;
    target.rightBtn = null;
    target.custom_actionbar_shadow = null;
    target.rightImageBtn = null;
    target.customActionbarImg = null;
    target.customActionbarName = null;
    target.customActionbarAddFriend = null;
    target.custom_actionbar_parent = null;
    target.titleDesTv = null;
    target.titleRightIv = null;
    target.addFriendSecBtn = null;
    target.addFriendLl = null;

    // Cleared last, after the fields, so the null check above trips on any later call.
    this.target = null;
  }
}
