/*
 * Assigns the fragment's LoadMoreRecyclerView field from the inflated layout and clears it on
 * unbind. A missing id or wrong view type throws at bind time, and a second unbind throws because
 * target is already null.
 */
package com.syroria.app.activity.combat.season;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LoadMoreRecyclerView;

public class CombatSeasonFragment_ViewBinding<T extends CombatSeasonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CombatSeasonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.combatSeasonListView = Utils.findRequiredViewAsType(source, R.id.combat_season_recycler_view, "field 'combatSeasonListView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.combatSeasonListView = null;

    this.target = null;
  }
}
