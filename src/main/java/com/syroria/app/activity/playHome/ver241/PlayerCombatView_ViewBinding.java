/*
 * Binds the four views of the combat card by id onto a PlayerCombatView's fields and clears them
 * again on unbind. No click listeners are attached here, so unbind has only fields to clear.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayerCombatView_ViewBinding<T extends PlayerCombatView> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or its view has the wrong type, so the
   * card's layout must contain all four ids.
   */
  @UiThread
  public PlayerCombatView_ViewBinding(T target, View source) {
    this.target = target;

    target.playerLastGameGuideIv = Utils.findRequiredViewAsType(source, R.id.player_last_game_guide_iv, "field 'playerLastGameGuideIv'", ImageView.class);
    target.playerCombatViewIconIv = Utils.findRequiredViewAsType(source, R.id.player_combat_view_icon_iv, "field 'playerCombatViewIconIv'", ImageView.class);
    target.playerCombatViewTvIv = Utils.findRequiredViewAsType(source, R.id.player_combat_view_tv_iv, "field 'playerCombatViewTvIv'", TextView.class);
    target.playerCombatLevelTv = Utils.findRequiredViewAsType(source, R.id.player_combat_level_tv, "field 'playerCombatLevelTv'", TextView.class);
  }

  /**
   * Calling unbind a second time throws, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerLastGameGuideIv = null;
    target.playerCombatViewIconIv = null;
    target.playerCombatViewTvIv = null;
    target.playerCombatLevelTv = null;

    this.target = null;
  }
}
