package com.syroria.app.activity.playerInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.photoview.PhotoView;

/**
 * Binds the zoomable avatar view.
 */
public class PlayerAvatarActivity_ViewBinding<T extends PlayerAvatarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerAvatarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityPlayerAvatarIv = Utils.findRequiredViewAsType(source, R.id.activity_player_avatar_iv, "field 'activityPlayerAvatarIv'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityPlayerAvatarIv = null;

    this.target = null;
  }
}
