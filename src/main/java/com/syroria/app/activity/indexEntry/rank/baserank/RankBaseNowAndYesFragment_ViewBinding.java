/*
 * Binds and unbinds the fragment's listView for ButterKnife. The constructor finds rank_list_view
 * in the source view and stores it in the target's field, failing if the view is missing or of
 * another type. unbind clears that field and its own target, and a second unbind throws
 * IllegalStateException.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class RankBaseNowAndYesFragment_ViewBinding<T extends RankBaseNowAndYesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RankBaseNowAndYesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'listView'", PullRefreshListView4MVP.class);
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
