/*
 * Connects an H5NewGridAdapter.ViewHolder to the views of one grid cell and lets them go again.
 * The constructor finds five views by id in source, checks each one's type and stores it in the
 * matching field. Unbind sets each of those fields and the stored target to null.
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

public class H5NewGridAdapter$ViewHolder_ViewBinding<T extends H5NewGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public H5NewGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The ids are the list_item_duo_game ones, so the cell layout must contain all five or the
    // lookup throws.
    target.gameLayout = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_ll, "field 'gameLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_name_tv, "field 'name'", TextView.class);
    target.playing_num = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_play_tv, "field 'playing_num'", TextView.class);
    target.list_item_duo_game_shadow_loading_view = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_shadow_loading_view, "field 'list_item_duo_game_shadow_loading_view'", ShadowLoadingView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameLayout = null;
    target.name = null;
    target.playing_num = null;
    target.list_item_duo_game_shadow_loading_view = null;
    target.imageView = null;

    // Dropping target here is what the null check above relies on for later calls.
    this.target = null;
  }
}
