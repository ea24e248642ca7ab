/*
 * Fills the two view fields of a NowTopListAdapter.ViewHolder from a row view when the binding is
 * constructed, and nulls them again on unbind. The binding keeps the holder in target between the
 * two calls, so unbind can reach the fields. It then drops target, so a second unbind fails.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class NowTopListAdapter$ViewHolder_ViewBinding<T extends NowTopListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NowTopListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lastLine = Utils.findRequiredView(source, R.id.list_item_now_top_list_last_line, "field 'lastLine'");
    target.listItemNowLl = Utils.findRequiredViewAsType(source, R.id.list_item_now_top_list_ll, "field 'listItemNowLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lastLine = null;
    target.listItemNowLl = null;

    this.target = null;
  }
}
