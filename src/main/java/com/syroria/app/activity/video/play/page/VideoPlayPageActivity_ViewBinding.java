package com.syroria.app.activity.video.play.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the paged video list.
 */
public class VideoPlayPageActivity_ViewBinding<T extends VideoPlayPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayPageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoPlayPageRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_play_page_recycler_view, "field 'videoPlayPageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayPageRecyclerView = null;

    this.target = null;
  }
}
