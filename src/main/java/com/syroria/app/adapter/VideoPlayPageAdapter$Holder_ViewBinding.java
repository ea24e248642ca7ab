/*
 * Attaches the single video view of a play-page item to VideoPlayPageAdapter.Holder and detaches
 * it on unbind, after which a second unbind throws.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.VideoPlayPageView;

public class VideoPlayPageAdapter$Holder_ViewBinding<T extends VideoPlayPageAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayPageAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or that view is not a VideoPlayPageView.
    target.videoPlayPageVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play_page_video_play_view, "field 'videoPlayPageVideoPlayView'", VideoPlayPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayPageVideoPlayView = null;

    this.target = null;
  }
}
