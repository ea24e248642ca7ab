/*
 * Binds the five views of one game search row to the row's ViewHolder fields, and clears them
 * again on unbind. The constructor looks each view up by id in the row layout. unbind nulls every
 * field and drops the target, so each binding can be released only once.
 */
package com.syroria.app.activity.gamesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameSearchAdapter$ViewHolder_ViewBinding<T extends GameSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameSearchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout, or the view has a different
    // type, ButterKnife throws at bind time, naming the field from the quoted string.
    target.listItemGameSearchIv = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_iv, "field 'listItemGameSearchIv'", RoundedImageView.class);
    target.listItemGameSearchNameTv = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_name_tv, "field 'listItemGameSearchNameTv'", TextView.class);
    target.listItemGameSearchOnlineIv = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_online_iv, "field 'listItemGameSearchOnlineIv'", TextView.class);
    target.listItemGameSearchLl = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_ll, "field 'listItemGameSearchLl'", LinearLayout.class);
    target.list_item_game_search_line=Utils.findRequiredView(source, R.id.list_item_game_search_line, "field 'list_item_game_search_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemGameSearchIv = null;
    target.listItemGameSearchNameTv = null;
    target.listItemGameSearchOnlineIv = null;
    target.listItemGameSearchLl = null;
    target.list_item_game_search_line=null;

    this.target = null;
  }
}
