/*
 * Fills the five view fields of a DailyListAdapter row holder from its inflated row view, and
 * clears them on unbind. Each required lookup fails immediately when the row layout lacks the id
 * or holds a different view type. The holder calls ButterKnife.bind from its constructor, which
 * creates this binder.
 */
package com.syroria.app.activity.dailytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class DailyListAdapter$ViewHolder_ViewBinding<T extends DailyListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DailyListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemTaskIv = Utils.findRequiredViewAsType(source, R.id.list_item_task_iv, "field 'listItemTaskIv'", ImageView.class);
    target.listItemTaskDesTv = Utils.findRequiredViewAsType(source, R.id.list_item_task_des_tv, "field 'listItemTaskDesTv'", TextView.class);
    target.listItemTaskStatusTv = Utils.findRequiredViewAsType(source, R.id.list_item_task_status_tv, "field 'listItemTaskStatusTv'", TextView.class);
    // The row container is bound as a LinearLayout, so the layout's view with this id must be one
    // despite the "_rl" id suffix.
    target.listItemTaskListRl = Utils.findRequiredViewAsType(source, R.id.list_item_task_list_rl, "field 'listItemTaskListRl'", LinearLayout.class);
    target.list_item_task_coin_tv = Utils.findRequiredViewAsType(source, R.id.list_item_task_coin_tv, "field 'list_item_task_coin_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemTaskIv = null;
    target.listItemTaskDesTv = null;
    target.listItemTaskStatusTv = null;
    target.listItemTaskListRl = null;
    target.list_item_task_coin_tv = null;

    this.target = null;
  }
}
