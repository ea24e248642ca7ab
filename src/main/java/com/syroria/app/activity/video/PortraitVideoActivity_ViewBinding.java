/*
 * Butter Knife binding for the portrait player. It stores the VideoView and back image in the
 * activity and routes clicks on the back image to onViewClicked. backView keeps a reference to the
 * clicked view so unbind can remove its listener before clearing the fields.
 */
package com.syroria.app.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PortraitVideoActivity_ViewBinding<T extends PortraitVideoActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public PortraitVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.h5_back, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.h5_back, "field 'backIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoView = null;
    target.backIv = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
