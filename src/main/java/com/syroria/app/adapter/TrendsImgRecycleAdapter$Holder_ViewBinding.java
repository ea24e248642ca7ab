/*
 * Binds the six view fields of a TrendsImgRecycleAdapter.Holder to views found by id under an
 * inflated item view, and clears them again. The constructor assigns each field as soon as the
 * binding is created. unbind nulls those fields and the stored target, so each binding can be
 * unbound only once.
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

public class TrendsImgRecycleAdapter$Holder_ViewBinding<T extends TrendsImgRecycleAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public TrendsImgRecycleAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has the
    // wrong class, and the quoted field name identifies which field failed.
    target.listItemFriendChildGridIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_iv, "field 'listItemFriendChildGridIv'", ImageView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_gif_iv, "field 'gifImageView'", GifImageView.class);
    target.spaceIv = Utils.findRequiredViewAsType(source, R.id.space_iv, "field 'spaceIv'", ImageView.class);
    target.gifTv = Utils.findRequiredViewAsType(source, R.id.child_item_gif_tv, "field 'gifTv'", TextView.class);
    target.listItemFriendChildGridRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_rl, "field 'listItemFriendChildGridRl'", RelativeLayout.class);
    // The divider is looked up without a type check because its field is a plain View.
    target.listItemFriendChildGridLine = Utils.findRequiredView(source, R.id.list_item_friend_child_grid_line, "field 'listItemFriendChildGridLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.listItemFriendChildGridIv = null;
    target.gifImageView = null;
    target.spaceIv = null;
    target.gifTv = null;
    target.listItemFriendChildGridRl = null;
    target.listItemFriendChildGridLine = null;

    this.target = null;
  }
}
