/*
 * Connects ReceiveFlowerActivity's listView field to the list_view view inside the given root, and
 * clears that field again on unbind.
 */
package com.syroria.app.activity.receiveFlower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class ReceiveFlowerActivity_ViewBinding<T extends ReceiveFlowerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveFlowerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;

    this.target = null;
  }
}
