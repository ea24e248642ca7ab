/*
 * Connects the activity's listView field to the list_view view on bind, and clears it on unbind.
 */
package com.syroria.app.fragment.index.message.gameChance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class GameChanceActivity_ViewBinding<T extends GameChanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GameChanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This is a required, typed lookup, so it throws if the layout lacks list_view or holds
    // another view class there.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works only once, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
