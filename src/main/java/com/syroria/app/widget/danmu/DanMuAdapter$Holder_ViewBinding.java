/*
 * Fills a DanMuAdapter.Holder's avatar image and content text fields from the item view by id, and
 * fails if either view is missing or has the wrong type. unbind nulls those fields and drops the
 * holder, so a second unbind finds target null and throws IllegalStateException.
 */
package com.syroria.app.widget.danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DanMuAdapter$Holder_ViewBinding<T extends DanMuAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public DanMuAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.danMuAvatarIv = Utils.findRequiredViewAsType(source, R.id.dan_mu_avatar_iv, "field 'danMuAvatarIv'", RoundedImageView.class);
    target.danMuAvatarTv = Utils.findRequiredViewAsType(source, R.id.dan_mu_avatar_tv, "field 'danMuAvatarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.danMuAvatarIv = null;
    target.danMuAvatarTv = null;

    this.target = null;
  }
}
