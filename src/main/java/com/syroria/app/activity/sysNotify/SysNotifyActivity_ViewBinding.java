/*
 * Binds the activity's sysListView field to the view with id sys_list_view and releases it in
 * unbind. The lookup fails if the view is missing or not a PullRefreshListView4MVP. unbind clears
 * the field and then the target, so a second call throws IllegalStateException.
 */
package com.syroria.app.activity.sysNotify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SysNotifyActivity_ViewBinding<T extends SysNotifyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SysNotifyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.sysListView = Utils.findRequiredViewAsType(source, R.id.sys_list_view, "field 'sysListView'", PullRefreshListView4MVP.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sysListView = null;

        this.target = null;
    }
}
