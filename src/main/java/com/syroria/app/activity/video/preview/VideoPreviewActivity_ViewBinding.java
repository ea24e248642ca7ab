/*
 * Connects a VideoPreviewActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view and assigns the three fields. It routes clicks on
 * confirm, delete and back to onViewClicked through debouncing listeners. The clickable views are
 * also held in private fields so that unbind can detach their listeners and drop every reference.
 * unbind may run only once per binding.
 */
package com.syroria.app.activity.video.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.VideoPlayView;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
  protected T target;

  private View view2131299110;

  private View view2131299111;

  private View view2131299109;

  @UiThread
  public VideoPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming the field in the description string, if the layout lacks this id
    // or the view has another type.
    target.videoPreviewVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_preview_video_play_view, "field 'videoPreviewVideoPlayView'", VideoPlayView.class);
    view = Utils.findRequiredView(source, R.id.video_preview_confirm_txt, "field 'videoPreviewConfirmTxt' and method 'onViewClicked'");
    target.videoPreviewConfirmTxt = Utils.castView(view, R.id.video_preview_confirm_txt, "field 'videoPreviewConfirmTxt'", TextView.class);
    view2131299110 = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks on any debounced view until a
    // runnable it posts to the main thread re-enables them, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_preview_delete_img, "field 'videoPreviewDeleteImg' and method 'onViewClicked'");
    target.videoPreviewDeleteImg = Utils.castView(view, R.id.video_preview_delete_img, "field 'videoPreviewDeleteImg'", ImageView.class);
    view2131299111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field on the activity, so only its click is wired and this private
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.video_preview_back_img, "method 'onViewClicked'");
    view2131299109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind reaches this check because target is cleared only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPreviewVideoPlayView = null;
    target.videoPreviewConfirmTxt = null;
    target.videoPreviewDeleteImg = null;

    view2131299110.setOnClickListener(null);
    view2131299110 = null;
    view2131299111.setOnClickListener(null);
    view2131299111 = null;
    view2131299109.setOnClickListener(null);
    view2131299109 = null;

    this.target = null;
  }
}
