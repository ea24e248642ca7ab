package com.syroria.app.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.syroria.app.widget.photoview.PhotoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the zoomable avatar view.
 */
public class AvatarPreviewActivity_ViewBinding<T extends AvatarPreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AvatarPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.avatarPhoneView = Utils.findRequiredViewAsType(source, R.id.avatar_phone_view, "field 'avatarPhoneView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarPhoneView = null;

    this.target = null;
  }
}
