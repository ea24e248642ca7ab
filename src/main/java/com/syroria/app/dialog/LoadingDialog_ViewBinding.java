/*
 * Binds LoadingDialog's four views from the dialog layout into its fields. Each lookup requires
 * the id to exist and the view to have the stated type. unbind clears those fields and the target,
 * and a second call throws IllegalStateException. No click listeners are set, so no view
 * references are kept here.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MediaPlayerView;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingDialog_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, stops binding with an exception that names the
    // field.
    target.frameDownloadingIv = Utils.findRequiredViewAsType(source, R.id.frame_downloading_iv, "field 'frameDownloadingIv'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", MediaPlayerView.class);
    target.dialogLoadingDesTv = Utils.findRequiredViewAsType(source, R.id.dialog_loading_des_tv, "field 'dialogLoadingDesTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.frameDownloadingIv = null;
    target.progressView = null;
    target.dialogLoadingDesTv = null;
    target.progressTv = null;

    this.target = null;
  }
}
