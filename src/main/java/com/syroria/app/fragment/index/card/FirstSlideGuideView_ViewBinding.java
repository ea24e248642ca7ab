/*
 * Connects a FirstSlideGuideView to its layout. The constructor looks up each child by id in
 * source, checks that it has the field's type and assigns it to the target. It also wires the
 * inner layout's click to onViewClicked. unbind reverses all of this by clearing the fields and
 * the listener, and it may run only once.
 */
package com.syroria.app.fragment.index.card;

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

public class FirstSlideGuideView_ViewBinding<T extends FirstSlideGuideView> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from exactly the view it was set on.
   */
  private View customViewFindFriendGuideLlClick;

  @UiThread
  public FirstSlideGuideView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the description string names the field in that error.
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", RoundedImageView.class);
    target.friendAvatarIv = Utils.findRequiredViewAsType(source, R.id.friend_avatar_iv, "field 'friendAvatarIv'", RoundedImageView.class);
    target.friendShadowIv = Utils.findRequiredViewAsType(source, R.id.friend_shadow_iv, "field 'friendShadowIv'", RoundedImageView.class);
    target.imgLoveIv = Utils.findRequiredViewAsType(source, R.id.img_love_iv, "field 'imgLoveIv'", ImageView.class);
    target.findFriendGuideTvTitle = Utils.findRequiredViewAsType(source, R.id.find_friend_guide_tv_title, "field 'findFriendGuideTvTitle'", TextView.class);
    target.findFriendGuideTvDes = Utils.findRequiredViewAsType(source, R.id.find_friend_guide_tv_des, "field 'findFriendGuideTvDes'", TextView.class);
    // Looked up as a plain View first so that the same instance can both fill the field and carry
    // the click listener.
    view = Utils.findRequiredView(source, R.id.custom_view_find_friend_guide_ll, "field 'customViewFindFriendGuideLl' and method 'onViewClicked'");
    target.customViewFindFriendGuideLl = Utils.castView(view, R.id.custom_view_find_friend_guide_ll, "field 'customViewFindFriendGuideLl'", LinearLayout.class);
    customViewFindFriendGuideLlClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAvatarIv = null;
    target.friendAvatarIv = null;
    target.friendShadowIv = null;
    target.imgLoveIv = null;
    target.findFriendGuideTvTitle = null;
    target.findFriendGuideTvDes = null;
    target.customViewFindFriendGuideLl = null;
    target.contentRl = null;

    // Removing the listener ends the anonymous class's reference to the target once the view is
    // unbound.
    customViewFindFriendGuideLlClick.setOnClickListener(null);
    customViewFindFriendGuideLlClick = null;

    this.target = null;
  }
}
