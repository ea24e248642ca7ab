/*
 * Binds the fragment's pull-refresh list view by id in the constructor and clears it in unbind; a
 * second unbind throws because target is already null.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class MultiGamesFragment_ViewBinding<T extends MultiGamesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MultiGamesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view found has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
