/*
 * Butter Knife binding for the header view. It looks up the text view and the close layout by id,
 * fails if either is missing or of another type, and nulls both fields on unbind.
 */
package com.syroria.app.activity.combat.total;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CombatTotalHeadView_ViewBinding<T extends CombatTotalHeadView> implements Unbinder {
    protected T target;

    @UiThread
    public CombatTotalHeadView_ViewBinding(T target, View source) {
        this.target = target;

        target.combatTotalTxt = Utils.findRequiredViewAsType(source, R.id.combat_total_txt, "field 'combatTotalTxt'", TextView.class);
        // The close control is bound as a LinearLayout, matching the field type in the header
        // view.
        target.combatTotalTipCloseImg = Utils.findRequiredViewAsType(source, R.id.combat_total_tip_close_img, "field 'combatTotalTipCloseImg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice is an error: the first call nulls target, so the second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.combatTotalTxt = null;
        target.combatTotalTipCloseImg = null;
    }
}
