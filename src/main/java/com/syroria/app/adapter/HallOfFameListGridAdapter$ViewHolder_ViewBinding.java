/*
 * Binds the three views of the Hall of Fame row holder: the outer linear layout whose children the
 * adapter fills as cells, and the second and third cell layouts whose visibility it toggles. A
 * lookup fails with the quoted field name if an id is missing or of another type. unbind nulls the
 * fields and the target, and throws if called again.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class HallOfFameListGridAdapter$ViewHolder_ViewBinding<T extends HallOfFameListGridAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HallOfFameListGridAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.listItemHofLl = Utils.findRequiredViewAsType(source, R.id.list_item_hof_ll, "field 'listItemHofLl'", LinearLayout.class);
        target.hof_list_child_item_2 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_2, "field 'hof_list_child_item_2'", RelativeLayout.class);
        target.hof_list_child_item_3 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_3, "field 'hof_list_child_item_3'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemHofLl = null;
        target.hof_list_child_item_2 = null;
        target.hof_list_child_item_3 = null;

        this.target = null;
    }
}
