/*
 * Binds PlayerInfoActivity's view fields to the inflated layout and routes clicks on the avatar
 * row to onViewClicked. The constructor looks up each view by id and fails on any that is absent
 * or of the wrong type. unbind reverses all of this by nulling the fields and detaching the
 * listener, after which the binding cannot be used again.
 */
package com.syroria.app.activity.playerInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayerInfoActivity_ViewBinding<T extends PlayerInfoActivity> implements Unbinder {
  /**
   * Held until unbind, and also serves as the marker that the bindings are still live.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View playerInfoAvatarRlView;

  @UiThread
  public PlayerInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.playerInfoIv = Utils.findRequiredViewAsType(source, R.id.player_info_iv, "field 'playerInfoIv'", RoundedImageView.class);
    // The avatar row is both a field and a click source, so it is found once untyped, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.player_info_avatar_rl, "field 'playerInfoAvatarRl' and method 'onViewClicked'");
    target.playerInfoAvatarRl = Utils.castView(view, R.id.player_info_avatar_rl, "field 'playerInfoAvatarRl'", RelativeLayout.class);
    playerInfoAvatarRlView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap starts the avatar screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.playerInfoUidTv = Utils.findRequiredViewAsType(source, R.id.player_info_uid_tv, "field 'playerInfoUidTv'", TextView.class);
    target.playerInfoUidRl = Utils.findRequiredViewAsType(source, R.id.player_info_uid_rl, "field 'playerInfoUidRl'", RelativeLayout.class);
    target.playerInfoNickTv = Utils.findRequiredViewAsType(source, R.id.player_info_nick_tv, "field 'playerInfoNickTv'", TextView.class);
    target.playerInfoNickRl = Utils.findRequiredViewAsType(source, R.id.player_info_nick_rl, "field 'playerInfoNickRl'", RelativeLayout.class);
    target.playerInfoSexTv = Utils.findRequiredViewAsType(source, R.id.player_info_sex_tv, "field 'playerInfoSexTv'", TextView.class);
    target.playerInfoSexRl = Utils.findRequiredViewAsType(source, R.id.player_info_sex_rl, "field 'playerInfoSexRl'", RelativeLayout.class);
    target.playerInfoLocationTv = Utils.findRequiredViewAsType(source, R.id.player_info_location_tv, "field 'playerInfoLocationTv'", TextView.class);
    target.playerInfoLocationRl = Utils.findRequiredViewAsType(source, R.id.player_info_location_rl, "field 'playerInfoLocationRl'", LinearLayout.class);
    target.playerInfoLl = Utils.findRequiredViewAsType(source, R.id.player_info_ll, "field 'playerInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerInfoIv = null;
    target.playerInfoAvatarRl = null;
    target.playerInfoUidTv = null;
    target.playerInfoUidRl = null;
    target.playerInfoNickTv = null;
    target.playerInfoNickRl = null;
    target.playerInfoSexTv = null;
    target.playerInfoSexRl = null;
    target.playerInfoLocationTv = null;
    target.playerInfoLocationRl = null;
    target.playerInfoLl = null;

    // Detaching the listener drops the reference to the activity that the listener holds through
    // target.
    playerInfoAvatarRlView.setOnClickListener(null);
    playerInfoAvatarRlView = null;

    this.target = null;
  }
}
