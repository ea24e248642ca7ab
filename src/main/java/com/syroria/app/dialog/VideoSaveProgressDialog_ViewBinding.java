/*
 * Butter Knife view binding for VideoSaveProgressDialog: the constructor finds three required
 * views in the source view and stores them in the dialog's fields, failing if an id is missing or
 * has another type. unbind clears those fields and drops the target, so it must follow
 * construction and may run once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MediaPlayer2View;

public class VideoSaveProgressDialog_ViewBinding<T extends VideoSaveProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public VideoSaveProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", MediaPlayer2View.class);
    target.dialogLoadingDesTv = Utils.findRequiredViewAsType(source, R.id.dialog_loading_des_tv, "field 'dialogLoadingDesTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressView = null;
    target.dialogLoadingDesTv = null;
    target.progressTv = null;

    this.target = null;
  }
}
