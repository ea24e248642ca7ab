/*
 * Binds the image and loading view of one IndexPlayGameAdapter.ViewHolder from a row view, and on
 * unbind nulls both fields and its own target.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ShadowLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexPlayGameAdapter$ViewHolder_ViewBinding<T extends IndexPlayGameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndexPlayGameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the requested
    // type.
    target.listItemTeamGameIv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_iv, "field 'listItemTeamGameIv'", RoundedImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_shadow, "field 'loadingView'", ShadowLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listItemTeamGameIv = null;
    target.loadingView = null;

    this.target = null;
  }
}
