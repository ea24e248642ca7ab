/*
 * ButterKnife binding for one row of the multi-game grid. The constructor looks up the rounded
 * game image and the shadow loading overlay in the row view by id and stores them in the holder's
 * fields. unbind clears both fields; it can run only once, because a second call finds target
 * already null and throws.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ShadowLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

public class AllGameMultiAdapter$ViewHolder_ViewBinding<T extends AllGameMultiAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AllGameMultiAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time when the row layout lacks this id or the view found has another type.
    target.listItemTeamGameIv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_iv, "field 'listItemTeamGameIv'", RoundedImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_shadow, "field 'loadingView'", ShadowLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemTeamGameIv = null;
    target.loadingView = null;

    this.target = null;
  }
}
