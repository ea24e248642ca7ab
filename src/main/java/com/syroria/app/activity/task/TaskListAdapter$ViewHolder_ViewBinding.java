/*
 * Looks up the five views of a task list row inside the given source view and stores them in the
 * row holder's fields. unbind sets those fields and the target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.syroria.app.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class TaskListAdapter$ViewHolder_ViewBinding<T extends TaskListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread public TaskListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is of a different class, so
    // the row layout must contain all five ids with these exact view types.
    target.listItemTaskIv = Utils.findRequiredViewAsType(source, R.id.list_item_task_iv, "field 'listItemTaskIv'", ImageView.class);
    target.listItemTaskDesTv = Utils.findRequiredViewAsType(source, R.id.list_item_task_des_tv, "field 'listItemTaskDesTv'", TextView.class);
    target.listItemTaskStatusTv = Utils.findRequiredViewAsType(source, R.id.list_item_task_status_tv, "field 'listItemTaskStatusTv'", TextView.class);
    target.listItemTaskListRl = Utils.findRequiredViewAsType(source, R.id.list_item_task_list_rl, "field 'listItemTaskListRl'", LinearLayout.class);
    target.list_item_task_coin_tv = Utils.findRequiredViewAsType(source, R.id.list_item_task_coin_tv, "field 'list_item_task_coin_tv'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.listItemTaskIv = null;
    target.listItemTaskDesTv = null;
    target.listItemTaskStatusTv = null;
    target.listItemTaskListRl = null;
    target.list_item_task_coin_tv = null;


    this.target = null;
  }
}
