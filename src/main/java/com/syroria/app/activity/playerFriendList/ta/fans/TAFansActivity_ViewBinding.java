/*
 * Butter Knife binding that assigns TAFansActivity.fansListView from the inflated layout and
 * clears it on unbind.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class TAFansActivity_ViewBinding<T extends TAFansActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TAFansActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType is used, so a layout without fans_list_view, or a view of another
    // type there, fails at bind time.
    target.fansListView = Utils.findRequiredViewAsType(source, R.id.fans_list_view, "field 'fansListView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fansListView = null;
  }
}
