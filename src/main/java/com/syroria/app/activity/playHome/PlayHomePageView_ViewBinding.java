/*
 * Butter Knife binding for PlayHomePageView. The constructor looks up four views by id in source
 * and assigns them to the view's fields. unbind() nulls those fields and clears the target, and a
 * second call throws. There are no click listeners, so unlike click-wired bindings it keeps no
 * view references of its own.
 */
package com.syroria.app.activity.playHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayHomePageView_ViewBinding<T extends PlayHomePageView> implements Unbinder {
  /**
   * The bound view; it is null after unbind(), which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public PlayHomePageView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has a different view type.
    target.customViewPlayerHomeBgIv = Utils.findRequiredViewAsType(source, R.id.custom_view_player_home_bg_iv, "field 'customViewPlayerHomeBgIv'", ImageView.class);
    target.customViewPlayerHomeAvatarIv = Utils.findRequiredViewAsType(source, R.id.custom_view_player_home_avatar_iv, "field 'customViewPlayerHomeAvatarIv'", RoundedImageView.class);
    target.customViewPlayerHomeNickNameIv = Utils.findRequiredViewAsType(source, R.id.custom_view_player_home_nick_name_iv, "field 'customViewPlayerHomeNickNameIv'", TextView.class);
    target.customViewPlayerHomeSexIv = Utils.findRequiredViewAsType(source, R.id.custom_view_player_home_sex_iv, "field 'customViewPlayerHomeSexIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before checking it so a repeated unbind() fails fast instead of touching
    // null fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customViewPlayerHomeBgIv = null;
    target.customViewPlayerHomeAvatarIv = null;
    target.customViewPlayerHomeNickNameIv = null;
    target.customViewPlayerHomeSexIv = null;

    // Cleared last so a later unbind() reaches the null check.
    this.target = null;
  }
}
