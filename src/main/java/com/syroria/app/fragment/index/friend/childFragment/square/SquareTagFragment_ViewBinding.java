/*
 * Binds SquareTagFragment's list view field to its layout view for ButterKnife and clears that
 * field again when unbound.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SquareTagFragment_ViewBinding<T extends SquareTagFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SquareTagFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming the field when the layout has no view with that id or the view
    // has the wrong type.
    target.fragmentSquareTagListView = Utils.findRequiredViewAsType(source, R.id.fragment_square_tag_list_view, "field 'fragmentSquareTagListView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentSquareTagListView = null;

    this.target = null;
  }
}
