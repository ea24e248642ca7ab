/*
 * Attaches the history screen's list and its two share views to their fields by looking each id up
 * in source, failing with an exception that quotes the field name if one is missing or of another
 * type; unbind clears them.
 */
package com.syroria.app.activity.combat.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class CombatHistoryActivity_ViewBinding<T extends CombatHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CombatHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.combat_list_view, "field 'listView'", PullRefreshListView4MVP.class);
    target.combatHistoryShareView = Utils.findRequiredViewAsType(source, R.id.combat_history_share_view, "field 'combatHistoryShareView'", CombatHistoryShareView.class);
    target.noQrView = Utils.findRequiredViewAsType(source, R.id.combat_history_share_no_qr_view, "field 'noQrView'", CombatHistoryShareNoQrView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.combatHistoryShareView = null;
    target.noQrView = null;

    this.target = null;
  }
}
