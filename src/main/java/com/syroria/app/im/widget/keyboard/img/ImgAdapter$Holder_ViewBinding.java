/*
 * Wires an ImgAdapter.Holder to its item layout. The constructor looks up four required views in
 * the source view by id and stores them in the holder's fields, and unbind later clears those
 * fields.
 */
package com.syroria.app.im.widget.keyboard.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ImgAdapter$Holder_ViewBinding<T extends ImgAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ImgAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
    target.selectedRl = Utils.findRequiredViewAsType(source, R.id.selected_rl, "field 'selectedRl'", RelativeLayout.class);
    target.imgRl = Utils.findRequiredViewAsType(source, R.id.img_rl, "field 'imgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.selectedIv = null;
    target.selectedRl = null;
    target.imgRl = null;
  }
}
