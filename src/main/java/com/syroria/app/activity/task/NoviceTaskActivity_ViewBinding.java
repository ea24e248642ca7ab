/*
 * Binds and unbinds the activity's task list view. The constructor looks up novice_task_list_view
 * in the source view and assigns it to the activity's field, and unbind clears that field and then
 * the target.
 */
package com.syroria.app.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class NoviceTaskActivity_ViewBinding<T extends NoviceTaskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoviceTaskActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.noviceTaskListView = Utils.findRequiredViewAsType(source, R.id.novice_task_list_view, "field 'noviceTaskListView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noviceTaskListView = null;

    this.target = null;
  }
}
