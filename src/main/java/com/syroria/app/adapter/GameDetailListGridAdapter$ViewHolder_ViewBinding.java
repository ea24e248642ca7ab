/*
 * Connects a GameDetailListGridAdapter.ViewHolder to one row view. The constructor finds the
 * container layout and three child layouts by ID and stores them in the holder's fields, and
 * unbind sets them to null.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GameDetailListGridAdapter$ViewHolder_ViewBinding<T extends GameDetailListGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameDetailListGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the ID or the view is not a LinearLayout; the quoted
    // text names the field.
    target.listItemGameDetailLl = Utils.findRequiredViewAsType(source, R.id.listItemGameDetailLl, "field 'listItemGameDetailLl'", LinearLayout.class);
    target.game_detail_child_item_1 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_1, "field 'game_detail_child_item_1'", LinearLayout.class);
    target.game_detail_child_item_2 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_2, "field 'game_detail_child_item_2'", LinearLayout.class);
    target.game_detail_child_item_3 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_3, "field 'game_detail_child_item_3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemGameDetailLl = null;
    target.game_detail_child_item_1 = null;
    target.game_detail_child_item_2 = null;
    target.game_detail_child_item_3 = null;

    this.target = null;
  }
}
