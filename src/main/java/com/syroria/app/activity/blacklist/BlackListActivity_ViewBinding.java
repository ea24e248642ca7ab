/*
 * Binds BlackListActivity's list field to the view with id activity_blackList_list and clears it
 * on unbind. findRequiredViewAsType looks the view up under source and casts it. unbind works only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.syroria.app.activity.blacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class BlackListActivity_ViewBinding<T extends BlackListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BlackListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityBlackListList = Utils.findRequiredViewAsType(source, R.id.activity_blackList_list, "field 'activityBlackListList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityBlackListList = null;

    this.target = null;
  }
}
