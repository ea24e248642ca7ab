/*
 * Binds one history row's three views, the season text, the date text and the rate number view, to
 * a CombatHistoryAdapter.Holder by looking each up by id in the row view. unbind nulls them and
 * the target, so the holder no longer references those views and a repeated call throws
 * IllegalStateException.
 */
package com.syroria.app.activity.combat.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatNumView;

public class CombatHistoryAdapter$Holder_ViewBinding<T extends CombatHistoryAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CombatHistoryAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemCombatSeasonTv = Utils.findRequiredViewAsType(source, R.id.list_item_combat_season_tv, "field 'listItemCombatSeasonTv'", TextView.class);
    target.listItemCombatSeasonDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_combat_season_date_tv, "field 'listItemCombatSeasonDateTv'", TextView.class);
    // The rate view must be a CombatNumView in the row layout, or the lookup throws.
    target.listItemCombatSeasonRateTv = Utils.findRequiredViewAsType(source, R.id.list_item_combat_season_rate_tv, "field 'listItemCombatSeasonRateTv'", CombatNumView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemCombatSeasonTv = null;
    target.listItemCombatSeasonDateTv = null;
    target.listItemCombatSeasonRateTv = null;

    this.target = null;
  }
}
