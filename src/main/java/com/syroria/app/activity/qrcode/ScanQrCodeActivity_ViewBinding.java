/*
 * Connects ScanQrCodeActivity's six @BindView fields (toolbar, back icon, album link, scanner
 * container, my-code link and light button) to views in the inflated layout by id. unbind nulls
 * every one of them and then refuses to run twice. Instances are created per activity and hold the
 * activity only until unbind.
 */
package com.syroria.app.activity.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ScanQrCodeActivity_ViewBinding<T extends ScanQrCodeActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ScanQrCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view is not of the given type, so a layout mismatch fails here rather than later in init.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleToolbar'", Toolbar.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.scan_back_iv, "field 'backImageView'", ImageView.class);
    target.photoAlbumTextView = Utils.findRequiredViewAsType(source, R.id.scan_photo_album, "field 'photoAlbumTextView'", TextView.class);
    target.scanContainerFl = Utils.findRequiredViewAsType(source, R.id.scan_container_fl, "field 'scanContainerFl'", FrameLayout.class);
    target.myQrCodeTv = Utils.findRequiredViewAsType(source, R.id.scan_my_qrcode_tv, "field 'myQrCodeTv'", TextView.class);
    target.lightBtn = Utils.findRequiredViewAsType(source, R.id.scan_light_tv, "field 'lightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleToolbar = null;
    target.backImageView = null;
    target.photoAlbumTextView = null;
    target.scanContainerFl = null;
    target.myQrCodeTv = null;
    target.lightBtn = null;

    // Releasing the activity here also arms the check above.
    this.target = null;
  }
}
