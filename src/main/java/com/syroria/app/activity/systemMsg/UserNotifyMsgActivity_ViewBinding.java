/*
 * Binds the activity's pull-to-refresh list view by id and clears it on unbind. A second unbind
 * throws IllegalStateException.
 */
package com.syroria.app.activity.systemMsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class UserNotifyMsgActivity_ViewBinding<T extends UserNotifyMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserNotifyMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This lookup throws if sys_list_view is absent from the layout or is not a
    // PullRefreshListView4MVP.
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
