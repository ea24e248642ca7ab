/*
 * Binds DailyTaskActivity's list field to its view and clears it again. The constructor looks up
 * R.id.novice_task_list_view in the source view and assigns it, typed as PullRefreshListView4MVP,
 * to the target. unbind() nulls both that field and the target, so a second call throws.
 */
package com.syroria.app.activity.dailytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class DailyTaskActivity_ViewBinding<T extends DailyTaskActivity> implements Unbinder {

    protected T target;

    @UiThread
    public DailyTaskActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, rather
        // than leaving the field null.
        target.noviceTaskListView = Utils.findRequiredViewAsType(
                source, R.id.novice_task_list_view, "field 'noviceTaskListView'"
                , PullRefreshListView4MVP.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noviceTaskListView = null;
        this.target = null;
    }

}
