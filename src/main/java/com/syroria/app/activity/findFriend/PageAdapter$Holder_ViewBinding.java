/*
 * Connects a PageAdapter.Holder to the views of one inflated page card. The constructor looks up
 * twelve child views by id in the source view and stores each one in the matching holder field,
 * and unbind later sets those fields back to null. Each object binds exactly one holder, and its
 * unbind may run only once.
 */
package com.syroria.app.activity.findFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MediaPlayerView;
import com.syroria.app.widget.pageTouch.PageTouchChildView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * <p>
 * Generated class from Butter Knife. Do not modify! Modifications will be lost!
 */
@SuppressWarnings("unchecked")
public class PageAdapter$Holder_ViewBinding<T extends PageAdapter.Holder> implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call
   * detects that the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public PageAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the source layout or the view is not of
    // the given class. The quoted text names the field in that error message. The ids here match
    // the @BindView annotations on Holder.
    target.nearTv = Utils.findRequiredViewAsType(source, R.id.page_touch_near_tv, "field 'nearTv'", TextView.class);
    target.pageTouchIv = Utils.findRequiredViewAsType(source, R.id.page_touch_iv, "field 'pageTouchIv'", RoundedImageView.class);
    target.pageTouchIvRl = Utils.findRequiredViewAsType(source, R.id.page_touch_iv_rl, "field 'pageTouchIvRl'", RelativeLayout.class);
    target.pageTouchAvatarIv = Utils.findRequiredViewAsType(source, R.id.page_touch_avatar_iv, "field 'pageTouchAvatarIv'", ImageView.class);
    target.pageTouchNickTv = Utils.findRequiredViewAsType(source, R.id.page_touch_nick_tv, "field 'pageTouchNickTv'", TextView.class);
    target.pageTouchLocationTv = Utils.findRequiredViewAsType(source, R.id.page_touch_location_tv, "field 'pageTouchLocationTv'", TextView.class);
    target.pageRl = Utils.findRequiredViewAsType(source, R.id.page_rl, "field 'pageRl'", PageTouchChildView.class);
    target.preViewTv = Utils.findRequiredViewAsType(source, R.id.page_touch_preview_tv, "field 'preViewTv'", TextView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.page_touch_play_btn, "field 'playBtn'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.page_touch_age_tv, "field 'ageTv'", TextView.class);
    target.ageSexLL = Utils.findRequiredViewAsType(source, R.id.page_touch_age_sex_ll, "field 'ageSexLL'", LinearLayout.class);
    target.mediaPlayerView = Utils.findRequiredViewAsType(source, R.id.media_play_view, "field 'mediaPlayerView'", MediaPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated call: after the first unbind, target is null and this throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference means a holder that outlives its card no longer keeps that
    // card's view tree reachable.
    target.nearTv = null;
    target.pageTouchIv = null;
    target.pageTouchIvRl = null;
    target.pageTouchAvatarIv = null;
    target.pageTouchNickTv = null;
    target.pageTouchLocationTv = null;
    target.pageRl = null;
    target.preViewTv = null;
    target.playBtn = null;
    target.ageTv = null;
    target.ageSexLL = null;
    target.mediaPlayerView = null;

    this.target = null;
  }
}
