/*
 * Butter Knife binding for PlayerLastGameView. The constructor looks up the guide image, the
 * recycler view and both shadow images in source by ID and assigns them to the view's
 * package-visible fields. findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind nulls those fields and drops the target.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayerLastGameView_ViewBinding<T extends PlayerLastGameView> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerLastGameView_ViewBinding(T target, View source) {
    this.target = target;

    target.playerLastGameGuideIv = Utils.findRequiredViewAsType(source, R.id.player_last_game_guide_iv, "field 'playerLastGameGuideIv'", ImageView.class);
    target.playerLastGameRecyclerView = Utils.findRequiredViewAsType(source, R.id.player_last_game_recycler_view, "field 'playerLastGameRecyclerView'", RecyclerView.class);
    target.playerLastGameRecyclerRightShadowIv = Utils.findRequiredViewAsType(source, R.id.player_last_game_recycler_right_shadow_iv, "field 'playerLastGameRecyclerRightShadowIv'", ImageView.class);
    target.playerLastGameRecyclerLeftShadowIv = Utils.findRequiredViewAsType(source, R.id.player_last_game_recycler_left_shadow_iv, "field 'playerLastGameRecyclerLeftShadowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerLastGameGuideIv = null;
    target.playerLastGameRecyclerView = null;
    target.playerLastGameRecyclerRightShadowIv = null;
    target.playerLastGameRecyclerLeftShadowIv = null;

    this.target = null;
  }
}
