/*
 * Finds the four views of one sign-list row inside the source view and assigns them to the
 * holder's fields, then clears those fields in unbind. The constructor has to run before unbind.
 * After one unbind, target is null, so a second call throws IllegalStateException.
 */
package com.syroria.app.activity.sign.sign240;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SignListAdapter$Holder_ViewBinding<T extends SignListAdapter.Holder> implements Unbinder {
    protected T target;

    @UiThread
    public SignListAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row layout lacks that id or
        // holds a view of another type. A layout change therefore fails at bind time rather than
        // later.
        target.listItemSignListDayTv = Utils.findRequiredViewAsType(source, R.id.list_item_sign_list_day_tv, "field 'listItemSignListDayTv'", TextView.class);
        target.listItemSignListCoinTv = Utils.findRequiredViewAsType(source, R.id.list_item_sign_list_coin_tv, "field 'listItemSignListCoinTv'", TextView.class);
        target.listItemSignListViewGroup = Utils.findRequiredViewAsType(source, R.id.list_item_sign_list_view_group, "field 'listItemSignListViewGroup'", LinearLayout.class);
        target.rightSpace = Utils.findRequiredView(source, R.id.right_space, "field 'rightSpace'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemSignListDayTv = null;
        target.listItemSignListCoinTv = null;
        target.listItemSignListViewGroup = null;
        target.rightSpace = null;

        this.target = null;
    }
}
