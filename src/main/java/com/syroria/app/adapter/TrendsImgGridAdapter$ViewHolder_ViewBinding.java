/*
 * Fills the six annotated view fields of a TrendsImgGridAdapter.ViewHolder from an inflated grid
 * cell, and clears them again. ButterKnife.bind in that holder locates this class by the holder's
 * class name. The constructor assigns each child found by id. unbind nulls them all and then its
 * own target, so one instance unbinds once.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

import pl.droidsonroids.gif.GifImageView;

public class TrendsImgGridAdapter$ViewHolder_ViewBinding<T extends TrendsImgGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrendsImgGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemFriendChildGridIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_iv, "field 'listItemFriendChildGridIv'", ImageView.class);
    target.listItemFriendChildGridLine = Utils.findRequiredView(source, R.id.list_item_friend_child_grid_line, "field 'listItemFriendChildGridLine'");
    target.listItemGridRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_rl, "field 'listItemGridRl'", RelativeLayout.class);
    target.spaceIv = Utils.findRequiredViewAsType(source, R.id.space_iv, "field 'spaceIv'", ImageView.class);
    target.gifTv = Utils.findRequiredViewAsType(source, R.id.child_item_gif_tv, "field 'gifTv'", TextView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_gif_iv, "field 'gifImageView'", GifImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is already null after a first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemFriendChildGridIv = null;
    target.listItemFriendChildGridLine = null;
    target.listItemGridRl = null;
    target.spaceIv = null;
    target.gifTv = null;
    target.gifImageView = null;

    this.target = null;
  }
}
