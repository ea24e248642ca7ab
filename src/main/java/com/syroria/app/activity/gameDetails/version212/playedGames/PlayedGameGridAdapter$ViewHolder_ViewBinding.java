/*
 * Binds the six views of one adapter row to a ViewHolder and releases them again. The constructor
 * looks up each view by id in the row's root and stores it in the holder. unbind nulls the same
 * fields and then drops the target, so each binding can be unbound only once.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayedGameGridAdapter$ViewHolder_ViewBinding<T extends PlayedGameGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayedGameGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent, and the typed lookups also throw when the view is
    // not a LinearLayout, so the row layout must contain all six views.
    target.listItemGameDetailLl = Utils.findRequiredViewAsType(source, R.id.listItemGameDetailLl, "field 'listItemGameDetailLl'", LinearLayout.class);
    target.game_detail_child_item_1 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_1, "field 'game_detail_child_item_1'", LinearLayout.class);
    target.game_detail_child_item_2 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_2, "field 'game_detail_child_item_2'", LinearLayout.class);
    target.game_detail_child_item_3 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_3, "field 'game_detail_child_item_3'", LinearLayout.class);
    target.game_detail_child_item_4 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_4, "field 'game_detail_child_item_4'", LinearLayout.class);
    target.game_detail_bottom_line = Utils.findRequiredView(source, R.id.game_detail_bottom_line, "field 'game_detail_bottom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemGameDetailLl = null;
    target.game_detail_child_item_1 = null;
    target.game_detail_child_item_2 = null;
    target.game_detail_child_item_3 = null;
    target.game_detail_child_item_4 = null;
    target.game_detail_bottom_line = null;

    this.target = null;
  }
}
