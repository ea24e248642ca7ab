/*
 * Butter Knife binding that finds the required list view in the fragment's layout, assigns it to
 * the fragment's field, and clears it again on unbind.
 */
package com.syroria.app.activity.combat.total;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LoadMoreRecyclerView;

public class CombatTotalFragment_ViewBinding<T extends CombatTotalFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CombatTotalFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at bind time if the id is missing or the view is not a LoadMoreRecyclerView.
        target.combatTotalListView = Utils.findRequiredViewAsType(source, R.id.combat_total_recycler_view, "field 'combatTotalListView'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.combatTotalListView = null;
    }
}
