/*
 * Wires the view fields of an IndexHolderDuoGameAdapter.ViewHolder to the views of one list item
 * and later clears them. The constructor resolves each id under the given root view and stores the
 * typed view in the matching holder field. unbind sets those fields to null and drops the target,
 * so each binding can be released only once.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ShadowLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexHolderDuoGameAdapter$ViewHolder_ViewBinding<T extends IndexHolderDuoGameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndexHolderDuoGameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another class, and the
    // quoted text names the field in that error.
    target.listItemDuoGameIv = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_iv, "field 'listItemDuoGameIv'", RoundedImageView.class);
    target.listItemDuoGameNameTv = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_name_tv, "field 'listItemDuoGameNameTv'", TextView.class);
    target.listItemDuoGamePlayTv = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_play_tv, "field 'listItemDuoGamePlayTv'", TextView.class);
    target.listItemDuoGameLl = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_ll, "field 'listItemDuoGameLl'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.list_item_duo_game_shadow_loading_view, "field 'loadingView'", ShadowLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemDuoGameIv = null;
    target.listItemDuoGameNameTv = null;
    target.listItemDuoGamePlayTv = null;
    target.listItemDuoGameLl = null;
    target.loadingView = null;

    this.target = null;
  }
}
