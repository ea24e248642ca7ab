/*
 * Binds MainBannerDialog's banner image and close icon from its layout into the dialog's fields.
 * Binding fails with an exception that names the field if an id is missing or the view has another
 * type. unbind clears both fields and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainBannerDialog_ViewBinding<T extends MainBannerDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MainBannerDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mainBannerIv = Utils.findRequiredViewAsType(source, R.id.main_banner_iv, "field 'mainBannerIv'", RoundedImageView.class);
    target.mainBannerCloseIv = Utils.findRequiredViewAsType(source, R.id.main_banner_close_iv, "field 'mainBannerCloseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mainBannerIv = null;
    target.mainBannerCloseIv = null;

    this.target = null;
  }
}
