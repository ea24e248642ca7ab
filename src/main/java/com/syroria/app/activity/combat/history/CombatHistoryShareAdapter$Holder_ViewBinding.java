/*
 * Binds the three text views of one combat history row to the holder's fields through ButterKnife
 * lookups, and clears them again on unbind. The constructor has to run before the adapter writes
 * any text into the holder, and unbind may run only once per binding.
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

public class CombatHistoryShareAdapter$Holder_ViewBinding<T extends CombatHistoryShareAdapter.Holder> implements Unbinder {
  /**
   * Holder whose fields are filled here; it is dropped in unbind so that a second call can be
   * detected.
   */
  protected T target;

  @UiThread
  public CombatHistoryShareAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another class,
    // so these ids and types must stay in the layout.
    target.listItemCombatSeasonTv = Utils.findRequiredViewAsType(source, R.id.list_item_combat_season_tv, "field 'listItemCombatSeasonTv'", TextView.class);
    target.listItemCombatSeasonDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_combat_season_date_tv, "field 'listItemCombatSeasonDateTv'", TextView.class);
    // The rate field is a CombatNumView, not a TextView, so the layout entry must keep that class.
    target.listItemCombatSeasonRateTv = Utils.findRequiredViewAsType(source, R.id.list_item_combat_season_rate_tv, "field 'listItemCombatSeasonRateTv'", CombatNumView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemCombatSeasonTv = null;
    target.listItemCombatSeasonDateTv = null;
    target.listItemCombatSeasonRateTv = null;

    this.target = null;
  }
}
