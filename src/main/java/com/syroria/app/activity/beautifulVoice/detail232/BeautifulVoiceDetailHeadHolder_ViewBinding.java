/*
 * Binds the head view's child views onto the fields of a BeautifulVoiceDetailHeadHolder and wires
 * click handlers on five of them (avatar, nick, play button, like and flower layout) to the
 * holder's methods. The constructor looks up each view by id under the source view and casts it to
 * its field's type. It also keeps the five clickable views in private fields so unbind can later
 * detach their listeners. unbind runs at most once: it nulls every holder field, clears the five
 * listeners and drops the target, so a second call throws.
 */
package com.syroria.app.activity.beautifulVoice.detail232;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.RotateImageView;
import com.syroria.app.widget.WaveImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class BeautifulVoiceDetailHeadHolder_ViewBinding<T extends BeautifulVoiceDetailHeadHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the avatar's click listener; the four view fields below serve
   * the same purpose for their own views.
   */
  private View avatarView;

  private View nickView;

  private View playView;

  private View likeView;

  private View flowerView;

  @UiThread
  public BeautifulVoiceDetailHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The raw View is fetched first and cast separately because the same object also needs a
    // listener and a saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.beautiful_voice_avatar_iv, "field 'beautifulVoiceAvatarIv' and method 'onBeautifulVoiceAvatarIvClicked'");
    target.beautifulVoiceAvatarIv = Utils.castView(view, R.id.beautiful_voice_avatar_iv, "field 'beautifulVoiceAvatarIv'", RotateImageView.class);
    avatarView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBeautifulVoiceAvatarIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.beautiful_voice_nick_tv, "field 'beautifulVoiceNickTv' and method 'onBeautifulVoiceNickTvClicked'");
    target.beautifulVoiceNickTv = Utils.castView(view, R.id.beautiful_voice_nick_tv, "field 'beautifulVoiceNickTv'", EmojiconTextView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBeautifulVoiceNickTvClicked();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no extra reference.
    target.beautifulVoiceSexIv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_sex_iv, "field 'beautifulVoiceSexIv'", ImageView.class);
    target.beautifulVoiceDesTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_des_tv, "field 'beautifulVoiceDesTv'", TextView.class);
    target.waveView1 = Utils.findRequiredViewAsType(source, R.id.wave_view_1, "field 'waveView1'", WaveImageView.class);
    target.waveView2 = Utils.findRequiredViewAsType(source, R.id.wave_view_2, "field 'waveView2'", WaveImageView.class);
    target.waveView3 = Utils.findRequiredViewAsType(source, R.id.wave_view_3, "field 'waveView3'", WaveImageView.class);
    target.waveView4 = Utils.findRequiredViewAsType(source, R.id.wave_view_4, "field 'waveView4'", WaveImageView.class);
    view = Utils.findRequiredView(source, R.id.beautiful_voice_play_btn, "field 'beautifulVoicePlayBtn' and method 'onViewClicked'");
    target.beautifulVoicePlayBtn = Utils.castView(view, R.id.beautiful_voice_play_btn, "field 'beautifulVoicePlayBtn'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.beautifulVoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_time_tv, "field 'beautifulVoiceTimeTv'", TextView.class);
    target.beautifulVoiceDateTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_date_tv, "field 'beautifulVoiceDateTv'", TextView.class);
    target.iconBeautifulVoicePlayNumTv = Utils.findRequiredViewAsType(source, R.id.icon_beautiful_voice_play_num_tv, "field 'iconBeautifulVoicePlayNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_beautiful_voice_like_tv, "field 'iconBeautifulVoiceLikeTv' and method 'onLickViewClicked'");
    target.iconBeautifulVoiceLikeTv = Utils.castView(view, R.id.icon_beautiful_voice_like_tv, "field 'iconBeautifulVoiceLikeTv'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLickViewClicked();
      }
    });
    target.iconBeautifulVoiceFlowerTv = Utils.findRequiredViewAsType(source, R.id.icon_beautiful_voice_flower_tv, "field 'iconBeautifulVoiceFlowerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beautiful_voice_flower_ll, "field 'beautifulVoiceFlowerLl' and method 'onFlowerViewClicked'");
    target.beautifulVoiceFlowerLl = Utils.castView(view, R.id.beautiful_voice_flower_ll, "field 'beautifulVoiceFlowerLl'", LinearLayout.class);
    flowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlowerViewClicked();
      }
    });
    target.beautifulVoiceDetailLikeTv = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_detail_like_tv, "field 'beautifulVoiceDetailLikeTv'", TextView.class);
    target.beautifulVoiceDetailLikeLl = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_detail_like_ll, "field 'beautifulVoiceDetailLikeLl'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", LinearLayout.class);
  }

  /**
   * Throws if the bindings were already cleared; that check also keeps the listener fields below
   * from being dereferenced after they were nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor assigned, so the holder stops referencing the views.
    target.beautifulVoiceAvatarIv = null;
    target.beautifulVoiceNickTv = null;
    target.beautifulVoiceSexIv = null;
    target.beautifulVoiceDesTv = null;
    target.waveView1 = null;
    target.waveView2 = null;
    target.waveView3 = null;
    target.waveView4 = null;
    target.beautifulVoicePlayBtn = null;
    target.beautifulVoiceTimeTv = null;
    target.beautifulVoiceDateTv = null;
    target.iconBeautifulVoicePlayNumTv = null;
    target.iconBeautifulVoiceLikeTv = null;
    target.iconBeautifulVoiceFlowerTv = null;
    target.beautifulVoiceFlowerLl = null;
    target.beautifulVoiceDetailLikeTv = null;
    target.beautifulVoiceDetailLikeLl = null;
    target.headView = null;

    // Each anonymous listener captures the target, so listeners are removed before the references
    // are dropped; otherwise the views could keep the holder reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    playView.setOnClickListener(null);
    playView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    flowerView.setOnClickListener(null);
    flowerView = null;

    // Clearing target last marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
