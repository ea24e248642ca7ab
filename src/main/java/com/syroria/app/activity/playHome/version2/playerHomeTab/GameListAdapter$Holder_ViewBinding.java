/*
 * Fills the holder's image and text fields with the views found by id in a row view, and nulls
 * them on unbind so the holder no longer keeps those views.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameListAdapter$Holder_ViewBinding<T extends GameListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public GameListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.itemHomeGameListIv = Utils.findRequiredViewAsType(source, R.id.item_home_game_list_iv, "field 'itemHomeGameListIv'", RoundedImageView.class);
    target.itemHomeGameListTv = Utils.findRequiredViewAsType(source, R.id.item_home_game_list_tv, "field 'itemHomeGameListTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeGameListIv = null;
    target.itemHomeGameListTv = null;
  }
}
