/*
 * Binds VideoRecorderProgressView's indicator and two text fields to views found by id under a
 * source view, and clears them in unbind, which throws if called a second time.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VideoRecorderProgressView_ViewBinding<T extends VideoRecorderProgressView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoRecorderProgressView_ViewBinding(T target, View source) {
    this.target = target;

    // The indicator field is a plain View, so it is looked up without a type check, though the id
    // must still exist.
    target.videoRecorderProgressView = Utils.findRequiredView(source, R.id.video_recorder_progress_view, "field 'videoRecorderProgressView'");
    target.videoRecorderProgressTimeTxt = Utils.findRequiredViewAsType(source, R.id.video_recorder_progress_time_txt, "field 'videoRecorderProgressTimeTxt'", TextView.class);
    target.videoRecorderProgressTipTxt = Utils.findRequiredViewAsType(source, R.id.video_recorder_progress_tip_txt, "field 'videoRecorderProgressTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoRecorderProgressView = null;
    target.videoRecorderProgressTimeTxt = null;
    target.videoRecorderProgressTipTxt = null;

    this.target = null;
  }
}
