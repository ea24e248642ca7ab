/*
 * Binds the recorder screen's views into fields of a MediaRecorderActivity and sends taps on six
 * image views to the activity's single onViewClicked method. The constructor looks up each view by
 * id under the source view and stores it in the matching activity field. For clickable views it
 * also keeps a private reference, so that unbind can detach each listener. unbind reverses the
 * binding and must run only once, because it clears target and a second call throws.
 */
package com.syroria.app.activity.media.recorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MediaRecoderControlView;
import com.syroria.app.widget.VideoRecorderProgressView;

public class MediaRecorderActivity_ViewBinding<T extends MediaRecorderActivity> implements Unbinder {
  protected T target;

  /**
   * Private holders for the six clickable views, kept only so unbind can remove their listeners;
   * the activity's own fields are nulled separately.
   */
  private View switchImgView;

  private View backView;

  private View okImgView;

  private View deleteImgView;

  private View editImgView;

  private View editPicImgView;

  /**
   * Must run on the UI thread. Butter Knife's findRequired* calls throw if an id is absent from
   * source or the view has the wrong type, so the layout must contain all fourteen bound ids.
   */
  @UiThread
  public MediaRecorderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoRecorderSurfaceView = Utils.findRequiredViewAsType(source, R.id.video_recorder_surface_view, "field 'videoRecorderSurfaceView'", SurfaceView.class);
    // Reused for each clickable view: it is looked up untyped first and then cast into the
    // activity field, so the same View object ends up in both the field and the private holder.
    View view;
    view = Utils.findRequiredView(source, R.id.video_recorder_switch_img, "field 'videoRecorderSwitchImg' and method 'onViewClicked'");
    target.videoRecorderSwitchImg = Utils.castView(view, R.id.video_recorder_switch_img, "field 'videoRecorderSwitchImg'", ImageView.class);
    switchImgView = view;
    // All six listeners call the same onViewClicked, so the activity has to tell them apart by the
    // clicked view's id. The debouncing base class drops a click that arrives while another
    // debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_recorder_back, "field 'videoRecorderBack' and method 'onViewClicked'");
    target.videoRecorderBack = Utils.castView(view, R.id.video_recorder_back, "field 'videoRecorderBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoRecorderMediaRecorderControlView = Utils.findRequiredViewAsType(source, R.id.video_recorder_media_recorder_control_view, "field 'videoRecorderMediaRecorderControlView'", MediaRecoderControlView.class);
    target.videoRecorderControlLayout = Utils.findRequiredViewAsType(source, R.id.video_recorder_control_layout, "field 'videoRecorderControlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_recorder_media_ok_img, "field 'videoRecorderMediaOkImg' and method 'onViewClicked'");
    target.videoRecorderMediaOkImg = Utils.castView(view, R.id.video_recorder_media_ok_img, "field 'videoRecorderMediaOkImg'", ImageView.class);
    okImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_recorder_media_delete_img, "field 'videoRecorderMediaDeleteImg' and method 'onViewClicked'");
    target.videoRecorderMediaDeleteImg = Utils.castView(view, R.id.video_recorder_media_delete_img, "field 'videoRecorderMediaDeleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoRecorderMediaSaveLayout = Utils.findRequiredViewAsType(source, R.id.video_recorder_media_save_layout, "field 'videoRecorderMediaSaveLayout'", RelativeLayout.class);
    target.videoRecorderMediaVideoView = Utils.findRequiredViewAsType(source, R.id.video_recorder_media_video_view, "field 'videoRecorderMediaVideoView'", VideoView.class);
    target.videoRecorderMediaImg = Utils.findRequiredViewAsType(source, R.id.video_recorder_media_img, "field 'videoRecorderMediaImg'", ImageView.class);
    target.videoRecorderTipTxt = Utils.findRequiredViewAsType(source, R.id.video_recorder_tip_txt, "field 'videoRecorderTipTxt'", TextView.class);
    target.videoRecorderVideoRecorderProgressView = Utils.findRequiredViewAsType(source, R.id.video_recorder_video_recorder_progress_view, "field 'videoRecorderVideoRecorderProgressView'", VideoRecorderProgressView.class);
    view = Utils.findRequiredView(source, R.id.video_recorder_media_edit_img, "field 'videoRecorderMediaEditImg' and method 'onViewClicked'");
    target.videoRecorderMediaEditImg = Utils.castView(view, R.id.video_recorder_media_edit_img, "field 'videoRecorderMediaEditImg'", ImageView.class);
    editImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string names 'editPicImage', and that name is what Butter Knife's error
    // message shows if this id is missing.
    view = Utils.findRequiredView(source, R.id.video_recorder_media_edit_pic_img, "field 'editPicImage' and method 'onViewClicked'");
    target.editPicImage = Utils.castView(view, R.id.video_recorder_media_edit_pic_img, "field 'editPicImage'", ImageView.class);
    editPicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind lands here instead of
    // dereferencing nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer references these views after teardown.
    target.videoRecorderSurfaceView = null;
    target.videoRecorderSwitchImg = null;
    target.videoRecorderBack = null;
    target.videoRecorderMediaRecorderControlView = null;
    target.videoRecorderControlLayout = null;
    target.videoRecorderMediaOkImg = null;
    target.videoRecorderMediaDeleteImg = null;
    target.videoRecorderMediaSaveLayout = null;
    target.videoRecorderMediaVideoView = null;
    target.videoRecorderMediaImg = null;
    target.videoRecorderTipTxt = null;
    target.videoRecorderVideoRecorderProgressView = null;
    target.videoRecorderMediaEditImg = null;
    target.editPicImage = null;

    // Each listener is removed before its holder is dropped, so the view no longer keeps an
    // anonymous listener that captures target.
    switchImgView.setOnClickListener(null);
    switchImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    okImgView.setOnClickListener(null);
    okImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    editImgView.setOnClickListener(null);
    editImgView = null;
    editPicImgView.setOnClickListener(null);
    editPicImgView = null;

    // Clearing target is what makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
