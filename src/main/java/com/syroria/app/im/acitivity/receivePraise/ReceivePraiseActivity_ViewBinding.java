/*
 * Binds the activity's list field to the view with id receive_praise_list_view and clears it again
 * on unbind; the lookup fails if the layout lacks that view.
 */
package com.syroria.app.im.acitivity.receivePraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class ReceivePraiseActivity_ViewBinding<T extends ReceivePraiseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReceivePraiseActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.receivePraiseListView = Utils.findRequiredViewAsType(source, R.id.receive_praise_list_view, "field 'receivePraiseListView'", PullRefreshListView4MVP.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.receivePraiseListView = null;

        this.target = null;
    }
}
