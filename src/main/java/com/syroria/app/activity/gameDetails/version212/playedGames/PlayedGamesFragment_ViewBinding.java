/*
 * Binds the fragment's list view by id and clears it on unbind; binding throws unless the layout
 * contains list_view as a PullRefreshListView4MVP.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class PlayedGamesFragment_ViewBinding<T extends PlayedGamesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayedGamesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
