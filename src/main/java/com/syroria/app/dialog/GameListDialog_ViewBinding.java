/*
 * Binds the four view fields of a GameListDialog from a source view and clears them again on
 * unbind. Each lookup throws if its id is missing or the view has another type. unbind throws if
 * the target was already released.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.SimpleIndicator;

public class GameListDialog_ViewBinding<T extends GameListDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GameListDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogGameListChooseGame = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_choose_game, "field 'dialogGameListChooseGame'", TextView.class);
    target.dialogGameListViewPager = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_view_pager, "field 'dialogGameListViewPager'", ViewPager.class);
    target.dialogGameListIndicator = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_indicator, "field 'dialogGameListIndicator'", SimpleIndicator.class);
    target.dialogGameListClose = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_close, "field 'dialogGameListClose'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the target's fields are cleared; no listeners were attached here, so nothing else needs
    // detaching.
    target.dialogGameListChooseGame = null;
    target.dialogGameListViewPager = null;
    target.dialogGameListIndicator = null;
    target.dialogGameListClose = null;

    this.target = null;
  }
}
