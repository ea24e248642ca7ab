/*
 * Links SystemMsgActivity's sysListView field to its view in the layout, and unbind clears that
 * field again.
 */
package com.syroria.app.activity.systemMsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if source has no sys_list_view or if that view is not a PullRefreshListView4MVP.
    target.sysListView = Utils.findRequiredViewAsType(source, R.id.sys_list_view, "field 'sysListView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sysListView = null;

    this.target = null;
  }
}
