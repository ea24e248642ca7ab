/*
 * Binds the detail screen's views from a root view onto the activity's fields, and connects the
 * activity's click handlers to five of those views. The constructor looks up each view by id and
 * casts it to the field's type. It keeps the five clickable views in private fields. unbind clears
 * the activity's fields, removes the listeners from those five views and drops the target. It can
 * run only once after construction: a second call throws IllegalStateException.
 */
package com.syroria.app.activity.beautifulVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.NoScrollGridView;
import com.syroria.app.widget.RotateImageView;
import com.syroria.app.widget.WaveImageView;

/**
 * The type bound lets one binding serve the detail activity or any subclass of it, since every
 * access goes through T.
 */
public class BeautifulVoiceDetailActivity_ViewBinding<T extends BeautifulVoiceDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * The five View fields hold the raw clickable views only so that unbind can remove their
   * listeners; the activity's own fields for the same views are cleared separately.
   */
  private View avatarIvView;

  private View nickTvView;

  private View playBtnView;

  private View likeTvView;

  private View flowerLlView;

  @UiThread
  public BeautifulVoiceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener, so the raw View can be stored and
    // wired before moving on.
    View view;
    target.beautifulDesTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_des_tv, "field 'beautifulDesTv'", TextView.class);
    // Clickable views are found and cast in two steps because the uncast View is also needed for
    // the listener and for the private field. The description names both the field and the handler
    // so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.beautiful_voice_avatar_iv, "field 'beautifulVoiceAvatarIv' and method 'onBeautifulVoiceAvatarIvClicked'");
    target.beautifulVoiceAvatarIv = Utils.castView(view, R.id.beautiful_voice_avatar_iv, "field 'beautifulVoiceAvatarIv'", RotateImageView.class);
    avatarIvView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous listener, so the
        // view holds a reference to the activity until unbind removes the listener.
        target.onBeautifulVoiceAvatarIvClicked();
      }
    });
    target.beautifulSexIv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_sex_iv, "field 'beautifulSexIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.beautiful_voice_nick_tv, "field 'beautifulVoiceNickTv' and method 'onBeautifulVoiceNickTvClicked'");
    target.beautifulVoiceNickTv = Utils.castView(view, R.id.beautiful_voice_nick_tv, "field 'beautifulVoiceNickTv'", TextView.class);
    nickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeautifulVoiceNickTvClicked();
      }
    });
    // The four wave views are bound without listeners; only their fields are set.
    target.waveView1 = Utils.findRequiredViewAsType(source, R.id.wave_view_1, "field 'waveView1'", WaveImageView.class);
    target.waveView2 = Utils.findRequiredViewAsType(source, R.id.wave_view_2, "field 'waveView2'", WaveImageView.class);
    target.waveView3 = Utils.findRequiredViewAsType(source, R.id.wave_view_3, "field 'waveView3'", WaveImageView.class);
    target.waveView4 = Utils.findRequiredViewAsType(source, R.id.wave_view_4, "field 'waveView4'", WaveImageView.class);
    // The play button calls the activity's onViewClicked.
    view = Utils.findRequiredView(source, R.id.beautiful_voice_play_btn, "field 'beautifulVoicePlayBtn' and method 'onViewClicked'");
    target.beautifulVoicePlayBtn = Utils.castView(view, R.id.beautiful_voice_play_btn, "field 'beautifulVoicePlayBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.beautifulVoiceGridView = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_grid_view, "field 'beautifulVoiceGridView'", NoScrollGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.beautifulVoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_time_tv, "field 'beautifulVoiceTimeTv'", TextView.class);
    target.iconBeautifulVoiceFlowerTv = Utils.findRequiredViewAsType(source, R.id.icon_beautiful_voice_flower_tv, "field 'iconBeautifulVoiceFlowerTv'", TextView.class);
    // The like view calls onLickViewClicked; the handler name is kept exactly as the activity
    // declares it.
    view = Utils.findRequiredView(source, R.id.icon_beautiful_voice_like_tv, "field 'iconBeautifulVoiceLikeTv' and method 'onLickViewClicked'");
    target.iconBeautifulVoiceLikeTv = Utils.castView(view, R.id.icon_beautiful_voice_like_tv, "field 'iconBeautifulVoiceLikeTv'", TextView.class);
    likeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLickViewClicked();
      }
    });
    target.iconBeautifulVoicePlayNumTv = Utils.findRequiredViewAsType(source, R.id.icon_beautiful_voice_play_num_tv, "field 'iconBeautifulVoicePlayNumTv'", TextView.class);
    // The whole flower layout is the click area, not just the flower text view bound above.
    view = Utils.findRequiredView(source, R.id.beautiful_voice_flower_ll, "field 'beautifulVoiceFlowerLl' and method 'onFlowerViewClicked'");
    target.beautifulVoiceFlowerLl = Utils.castView(view, R.id.beautiful_voice_flower_ll, "field 'beautifulVoiceFlowerLl'", LinearLayout.class);
    flowerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlowerViewClicked();
      }
    });
    target.beautifulVoiceDateTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_date_tv, "field 'beautifulVoiceDateTv'", TextView.class);
    target.beautifulVoiceDetailLikell = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_detail_like_ll, "field 'beautifulVoiceDetailLikell'", LinearLayout.class);
    target.beautifulVoiceDetailLikeTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_detail_like_tv, "field 'beautifulVoiceDetailLikeTv'", TextView.class);
    target.navBackIv = Utils.findRequiredViewAsType(source, R.id.nav_back_iv, "field 'navBackIv'", ImageView.class);
    target.navDeleteIv = Utils.findRequiredViewAsType(source, R.id.nav_delete_iv, "field 'navDeleteIv'", ImageView.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'allView'", RelativeLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", LinearLayout.class);
    target.navRl = Utils.findRequiredViewAsType(source, R.id.nav_rl, "field 'navRl'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_nav_title, "field 'navTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point any activity code that reads these fields gets null, so it must not run
    // after unbind.
    target.beautifulDesTv = null;
    target.beautifulVoiceAvatarIv = null;
    target.beautifulSexIv = null;
    target.beautifulVoiceNickTv = null;
    target.waveView1 = null;
    target.waveView2 = null;
    target.waveView3 = null;
    target.waveView4 = null;
    target.beautifulVoicePlayBtn = null;
    target.beautifulVoiceGridView = null;
    target.scrollView = null;
    target.beautifulVoiceTimeTv = null;
    target.iconBeautifulVoiceFlowerTv = null;
    target.iconBeautifulVoiceLikeTv = null;
    target.iconBeautifulVoicePlayNumTv = null;
    target.beautifulVoiceFlowerLl = null;
    target.beautifulVoiceDateTv = null;
    target.beautifulVoiceDetailLikell = null;
    target.beautifulVoiceDetailLikeTv = null;
    target.navBackIv = null;
    target.navDeleteIv = null;
    target.allView = null;
    target.headView = null;
    target.navRl = null;
    target.navTitle = null;

    // Each listener is removed before its view reference is dropped, because the listeners capture
    // the activity and a view that outlives it would otherwise keep it reachable.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    nickTvView.setOnClickListener(null);
    nickTvView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    likeTvView.setOnClickListener(null);
    likeTvView = null;
    flowerLlView.setOnClickListener(null);
    flowerLlView = null;

    // Cleared last, so the check at the top of unbind only passes once every field and listener
    // above has been handled.
    this.target = null;
  }
}
