/*
 * Connects a LikeNotifyView to its layout. Each child is found by id, checked against the field's
 * type and assigned to the target. The close and chat text views get debounced click listeners
 * that call onCloseGuideTvClicked and onJumpToChattingTvClicked. unbind clears every bound field,
 * detaches both listeners and may run only once.
 */
package com.syroria.app.fragment.index.card;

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

public class LikeNotifyView_ViewBinding<T extends LikeNotifyView> implements Unbinder {
  /**
   * Non-null while bound; set to null last in unbind so that a repeat call hits the guard.
   */
  protected T target;

  /**
   * The views carrying the listeners, kept so unbind detaches from exactly those views.
   */
  private View closeGuideTvClick;
  private View jumpToChattingTvClick;

  @UiThread
  public LikeNotifyView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", RoundedImageView.class);
    target.friendAvatarIv = Utils.findRequiredViewAsType(source, R.id.friend_avatar_iv, "field 'friendAvatarIv'", RoundedImageView.class);
    target.friendShadowIv = Utils.findRequiredViewAsType(source, R.id.friend_shadow_iv, "field 'friendShadowIv'", RoundedImageView.class);
    target.imgLoveIv = Utils.findRequiredViewAsType(source, R.id.img_love_iv, "field 'imgLoveIv'", ImageView.class);
    // Fetched as a View, cast for the field, and the same instance is stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.close_guide_tv, "field 'closeGuideTv' and method 'onCloseGuideTvClicked'");
    target.closeGuideTv = Utils.castView(view, R.id.close_guide_tv, "field 'closeGuideTv'", TextView.class);
    closeGuideTvClick = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap closes the overlay
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseGuideTvClicked();
      }
    });
    // The local variable is reused; the close view is already held in closeGuideTvClick, so
    // reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.jump_to_chatting_tv, "field 'jumpToChattingTv' and method 'onJumpToChattingTvClicked'");
    target.jumpToChattingTv = Utils.castView(view, R.id.jump_to_chatting_tv, "field 'jumpToChattingTv'", TextView.class);
    jumpToChattingTvClick = view;
    // Debouncing matters most here, because each accepted tap starts an info refresh and can open
    // a chat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpToChattingTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAvatarIv = null;
    target.friendAvatarIv = null;
    target.friendShadowIv = null;
    target.imgLoveIv = null;
    target.closeGuideTv = null;
    target.jumpToChattingTv = null;

    // Detaching each listener ends its reference to the target after unbinding.
    closeGuideTvClick.setOnClickListener(null);
    closeGuideTvClick = null;
    jumpToChattingTvClick.setOnClickListener(null);
    jumpToChattingTvClick = null;

    this.target = null;
  }
}
