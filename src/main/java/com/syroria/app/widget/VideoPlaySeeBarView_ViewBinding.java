/*
 * Assigns VideoPlaySeeBarView's seven annotated view fields from views found by id under a source
 * view, and clears them in unbind. init and the setData methods use these fields, so they rely on
 * this constructor having finished first.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VideoPlaySeeBarView_ViewBinding<T extends VideoPlaySeeBarView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlaySeeBarView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view there has
    // another type. A layout supplied through the styleable attribute must therefore contain all
    // seven ids with matching view types.
    target.videoPlaySeeBarCurrentTimeTxt = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_current_time_txt, "field 'videoPlaySeeBarCurrentTimeTxt'", TextView.class);
    target.videoPlaySeeBarSeekBar = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_seek_bar, "field 'videoPlaySeeBarSeekBar'", SeekBar.class);
    target.videoPlaySeeBarTotalTimeTxt = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_total_time_txt, "field 'videoPlaySeeBarTotalTimeTxt'", TextView.class);
    target.videoPlaySeeBarFullScreenImg = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_full_screen_img, "field 'videoPlaySeeBarFullScreenImg'", ImageView.class);
    target.videoPlaySeeBarMuteImg = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_mute_img, "field 'videoPlaySeeBarMuteImg'", ImageView.class);
    target.videoPlaySeeBarBottomSeekBar = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_bottom_seek_bar, "field 'videoPlaySeeBarBottomSeekBar'", SeekBar.class);
    target.videoPlaySeeBarLayout = Utils.findRequiredViewAsType(source, R.id.video_play_see_bar_layout, "field 'videoPlaySeeBarLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so this guard makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the target's references to the bound views once unbinding is done.
    target.videoPlaySeeBarCurrentTimeTxt = null;
    target.videoPlaySeeBarSeekBar = null;
    target.videoPlaySeeBarTotalTimeTxt = null;
    target.videoPlaySeeBarFullScreenImg = null;
    target.videoPlaySeeBarMuteImg = null;
    target.videoPlaySeeBarBottomSeekBar = null;
    target.videoPlaySeeBarLayout = null;

    this.target = null;
  }
}
