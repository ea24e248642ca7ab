/*
 * Looks up the nine views of a video grid cell by id and stores them in a
 * VideoGridAdapter.ViewHolder, then clears them again on unbind. Between construction and unbind
 * every field of the holder is non-null; after unbind the binding cannot be used again.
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

public class VideoGridAdapter$ViewHolder_ViewBinding<T extends VideoGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field from the quoted description.
    target.imageGirdItemImage = Utils.findRequiredViewAsType(source, R.id.image_gird_item_image, "field 'imageGirdItemImage'", ImageView.class);
    target.imageGirdItemMask = Utils.findRequiredViewAsType(source, R.id.image_gird_item_mask, "field 'imageGirdItemMask'", RelativeLayout.class);
    target.imageGirdItemCheck = Utils.findRequiredViewAsType(source, R.id.image_gird_item_check, "field 'imageGirdItemCheck'", ImageView.class);
    target.imageCamera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'imageCamera'", TextView.class);
    target.imageRl = Utils.findRequiredViewAsType(source, R.id.list_item_image_rl, "field 'imageRl'", RelativeLayout.class);
    // line and coverView are looked up as plain View, so no type check is made for them.
    target.line = Utils.findRequiredView(source, R.id.right_line, "field 'line'");
    target.gifTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_gif_tv, "field 'gifTv'", TextView.class);
    target.imageGirdItemTime = Utils.findRequiredViewAsType(source, R.id.image_grid_item_time, "field 'imageGirdItemTime'", TextView.class);
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageGirdItemImage = null;
    target.imageGirdItemMask = null;
    target.imageGirdItemCheck = null;
    target.imageCamera = null;
    target.imageRl = null;
    target.line = null;
    target.gifTv = null;
    target.imageGirdItemTime = null;
    target.coverView = null;

    this.target = null;
  }
}
