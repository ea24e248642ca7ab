/*
 * Connects MyQrCodeActivity's four @BindView fields to views in the inflated layout, looked up by
 * id, and nulls them again on unbind.
 */
package com.syroria.app.activity.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyQrCodeActivity_ViewBinding<T extends MyQrCodeActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public MyQrCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.my_qrcode_image, "field 'qrCodeImage'", ImageView.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", RoundedImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrCodeImage = null;
    target.userAvatarIv = null;
    target.userNameTv = null;
    target.rootLayout = null;

    // Clearing target is what makes the check above catch a repeated unbind.
    this.target = null;
  }
}
