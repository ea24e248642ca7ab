/*
 * Binds the five view fields of a GifGridAdapter.ViewHolder by finding each id in the given item
 * view and casting it to the expected type, and clears them again in unbind. The constructor
 * stores the target, and unbind uses that stored reference; because unbind nulls it at the end, a
 * second unbind throws instead of clearing the fields twice.
 */
package com.syroria.app.activity.tag;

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

public class GifGridAdapter$ViewHolder_ViewBinding<T extends GifGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GifGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent from source or the
    // found view has a different type, so a layout mismatch fails here at bind time.
    target.imgGridIv = Utils.findRequiredViewAsType(source, R.id.img_grid_iv, "field 'imgGridIv'", ImageView.class);
    target.imgGridGifIv = Utils.findRequiredViewAsType(source, R.id.img_grid_gif_iv, "field 'imgGridGifIv'", GifImageView.class);
    target.imgSpaceIv = Utils.findRequiredViewAsType(source, R.id.img_space_iv, "field 'imgSpaceIv'", ImageView.class);
    target.imgGifTv = Utils.findRequiredViewAsType(source, R.id.img_gif_tv, "field 'imgGifTv'", TextView.class);
    target.imgGridRl = Utils.findRequiredViewAsType(source, R.id.img_grid_rl, "field 'imgGridRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGridIv = null;
    target.imgGridGifIv = null;
    target.imgSpaceIv = null;
    target.imgGifTv = null;
    target.imgGridRl = null;

    this.target = null;
  }
}
