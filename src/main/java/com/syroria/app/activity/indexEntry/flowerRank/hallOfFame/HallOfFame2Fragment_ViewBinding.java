/*
 * Binds fragment_hallOfFame_list in the target fragment from the given root view and clears it on
 * unbind. The constructor fails through findRequiredViewAsType when the layout has no view with
 * that id. unbind may run only once; a second call throws IllegalStateException.
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class HallOfFame2Fragment_ViewBinding<T extends HallOfFame2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public HallOfFame2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragment_hallOfFame_list = Utils.findRequiredViewAsType(source, R.id.fragment_hallOfFame_list, "field 'fragment_hallOfFame_list'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment_hallOfFame_list = null;

    this.target = null;
  }
}
