/*
 * Looks up the list view by id in the fragment's root view and assigns it to the fragment's
 * listView field; unbind clears that field and the stored target. findRequiredViewAsType throws if
 * the id is absent or the view is of another type. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class NoLikeFragment_ViewBinding<T extends NoLikeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoLikeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
