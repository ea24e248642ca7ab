/*
 * Connects the eight view fields of an image-grid row holder to children of the inflated row, and
 * later disconnects them. The constructor looks up each child by resource id with required-view
 * lookups and assigns it straight into the holder's package-visible fields, so a row layout
 * lacking one of these ids fails at bind time. unbind nulls the same fields and then drops the
 * stored holder, so each binding can be cleared exactly once.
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

public class ImageGridAdapter$ViewHolder_ViewBinding<T extends ImageGridAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ImageGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageGirdItemImage = Utils.findRequiredViewAsType(source, R.id.image_gird_item_image, "field 'imageGirdItemImage'", ImageView.class);
    target.imageGirdItemMask = Utils.findRequiredViewAsType(source, R.id.image_gird_item_mask, "field 'imageGirdItemMask'", RelativeLayout.class);
    target.imageGirdItemCheck = Utils.findRequiredViewAsType(source, R.id.image_gird_item_check, "field 'imageGirdItemCheck'", ImageView.class);
    target.imageCamera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'imageCamera'", TextView.class);
    target.imageRl = Utils.findRequiredViewAsType(source, R.id.list_item_image_rl, "field 'imageRl'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.right_line, "field 'line'");
    target.gifTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_gif_tv, "field 'gifTv'", TextView.class);
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageGirdItemImage = null;
    target.imageGirdItemMask = null;
    target.imageGirdItemCheck = null;
    target.imageCamera = null;
    target.imageRl = null;
    target.line = null;
    target.gifTv = null;
    target.coverView = null;

    this.target = null;
  }
}
