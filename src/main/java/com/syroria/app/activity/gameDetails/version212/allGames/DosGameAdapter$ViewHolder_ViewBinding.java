/*
 * Connects a DosGameAdapter.ViewHolder to the views of its row layout and later lets them go. The
 * constructor finds each view by id in the source view. It checks that view's type and stores it
 * in the matching holder field. Unbind sets those fields and the stored target back to null.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ShadowLoadingView;

public class DosGameAdapter$ViewHolder_ViewBinding<T extends DosGameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DosGameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view has another
    // type. The quoted field text names the field in that error.
    target.listItemDuoGameIv = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_iv, "field 'listItemDuoGameIv'", ImageView.class);
    target.listItemDuoGameNameTv = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_name_tv, "field 'listItemDuoGameNameTv'", TextView.class);
    target.listItemDuoGamePlayTv = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_play_tv, "field 'listItemDuoGamePlayTv'", TextView.class);
    target.listItemDuoGameLl = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_ll, "field 'listItemDuoGameLl'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_shadow_loading_view, "field 'loadingView'", ShadowLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemDuoGameIv = null;
    target.listItemDuoGameNameTv = null;
    target.listItemDuoGamePlayTv = null;
    target.listItemDuoGameLl = null;
    target.loadingView = null;

    // Clearing target is what the null check above relies on to detect a repeated unbind.
    this.target = null;
  }
}
