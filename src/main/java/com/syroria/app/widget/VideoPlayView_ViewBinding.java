/*
 * Fills ten view fields of a VideoPlayView, including a nested VideoPlaySeeBarView, from views
 * found by id under a source view, and nulls them again in unbind. unbind works once: a second
 * call throws because the first clears the target reference at the end.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VideoPlayView_ViewBinding<T extends VideoPlayView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayView_ViewBinding(T target, View source) {
    this.target = target;

    // Types are checked at lookup. Each id must exist and hold the declared class (ImageView,
    // RelativeLayout, VideoView, TextView, VideoPlaySeeBarView or ProgressBar), or binding fails
    // with the field name in the message.
    target.videoPlayCoverImg = Utils.findRequiredViewAsType(source, R.id.video_play_cover_img, "field 'videoPlayCoverImg'", ImageView.class);
    target.videoPlayLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'videoPlayLayout'", RelativeLayout.class);
    target.videoPlayVideoView = Utils.findRequiredViewAsType(source, R.id.video_play_video_view, "field 'videoPlayVideoView'", VideoView.class);
    target.videoPlayTimeTxt = Utils.findRequiredViewAsType(source, R.id.video_play_time_txt, "field 'videoPlayTimeTxt'", TextView.class);
    target.videoPlayDeleteImg = Utils.findRequiredViewAsType(source, R.id.video_play_delete_img, "field 'videoPlayDeleteImg'", ImageView.class);
    target.videoPlayCoverLayout = Utils.findRequiredViewAsType(source, R.id.video_play_cover_layout, "field 'videoPlayCoverLayout'", RelativeLayout.class);
    // The see-bar field is looked up as the custom VideoPlaySeeBarView class, so the layout must
    // place that class at this id.
    target.videoPlaySeeBarView = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_view, "field 'videoPlaySeeBarView'", VideoPlaySeeBarView.class);
    target.videoPlayPlayImg = Utils.findRequiredViewAsType(source, R.id.video_play_play_img, "field 'videoPlayPlayImg'", ImageView.class);
    target.videoPlayBack = Utils.findRequiredViewAsType(source, R.id.video_play_back, "field 'videoPlayBack'", ImageView.class);
    target.videoPlayLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.video_play_loading_progress_bar, "field 'videoPlayLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayCoverImg = null;
    target.videoPlayLayout = null;
    target.videoPlayVideoView = null;
    target.videoPlayTimeTxt = null;
    target.videoPlayDeleteImg = null;
    target.videoPlayCoverLayout = null;
    target.videoPlaySeeBarView = null;
    target.videoPlayPlayImg = null;
    target.videoPlayBack = null;
    target.videoPlayLoadingProgressBar = null;

    // Clearing target last is what makes a later unbind fail the null check above.
    this.target = null;
  }
}
