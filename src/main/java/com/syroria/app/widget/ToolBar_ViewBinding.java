/*
 * Connects a ToolBar to its child views. The constructor looks up each child by id inside source,
 * checks its type and writes it into the matching ToolBar field; unbind later sets all those
 * fields to null. The target is kept between the two calls, so unbind can succeed only once.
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

/**
 * The generic bound lets the same binding serve ToolBar subclasses, which inherit the fields it
 * fills.
 */
public class  ToolBar_ViewBinding<T extends ToolBar> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, as the annotation states, and only after source holds the inflated
   * layout, since each lookup searches the views under source.
   */
  @UiThread
  public ToolBar_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another class, and the quoted text names the field in that message.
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
    target.addFriendSecBtn= Utils.findRequiredViewAsType(source, R.id.add_friend_sec_btn, "field 'addFriendSecBtn'", ImageView.class);
    target.addFriendLl= Utils.findRequiredViewAsType(source, R.id.add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
    target.titleLeftIv=Utils.findRequiredViewAsType(source,R.id.title_left_iv,"field 'titleLeftIv'",ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source,R.id.right_text,"field 'rightText'",TextView.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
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
    target.addFriendSecBtn=null;
    target.addFriendLl=null;
    target.titleLeftIv = null;
    target.rightText = null;

    // Clearing the target is what the null check above relies on to detect a repeated unbind.
    this.target = null;
  }
}
