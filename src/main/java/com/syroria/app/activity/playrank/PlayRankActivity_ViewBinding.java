/*
 * Attaches the ranking list view from the activity's layout to its listView field by id, and
 * clears that field again on unbind.
 */
package com.syroria.app.activity.playrank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class PlayRankActivity_ViewBinding<T extends PlayRankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayRankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.play_rank_listView, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
