/*
 * Binds the voice-match screen's views to the fields of a VoiceMateActivity and wires five of them
 * to its click handlers. The constructor looks up each view by resource id in source, casts it to
 * the field's type and stores it on target. For the five clickable views it also keeps its own
 * reference and sets a listener that calls the matching target method. unbind reverses this: it
 * nulls every bound field, removes the five listeners through the kept references and drops
 * target, so it can succeed only once.
 */
package com.syroria.app.activity.mate.text.voice;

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
import com.syroria.app.activity.mate.text.AroundCircleView;
import com.syroria.app.activity.mate.text.BreakTopicView;
import com.syroria.app.activity.mate.text.VoiceMateAddAnimView;
import com.syroria.app.activity.voiceRoom.VoiceRoomCircleWaveView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class VoiceMateActivity_ViewBinding<T extends VoiceMateActivity> implements Unbinder {
  /**
   * Set by the constructor and held until unbind, which nulls it; a null here is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * These five fields keep the clickable views so unbind can still remove their listeners after
   * the target's own fields have been nulled.
   */
  private View view2131298121;

  private View view2131298123;

  private View view2131299159;

  private View view2131299149;

  private View view2131299225;

  /**
   * Runs on the UI thread once source holds the layout. findRequiredView throws if an id is
   * absent, and castView throws if the view is not of the given class, so a layout mismatch fails
   * here rather than later as a null field.
   */
  @UiThread
  public VoiceMateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, since that view is found once
    // and then cast, stored and wired.
    View view;
    view = Utils.findRequiredView(source, R.id.nav_back_iv, "field 'navBackIv' and method 'onNavBackIvClicked'");
    target.navBackIv = Utils.castView(view, R.id.nav_back_iv, "field 'navBackIv'", ImageView.class);
    view2131298121 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that follows another too closely,
    // so a fast double tap runs onNavBackIvClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackIvClicked();
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", EmojiconTextView.class);
    target.navAgeTv = Utils.findRequiredViewAsType(source, R.id.nav_age_tv, "field 'navAgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_report_tv, "field 'navReportTv' and method 'onNavReportTvClicked'");
    target.navReportTv = Utils.castView(view, R.id.nav_report_tv, "field 'navReportTv'", TextView.class);
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavReportTvClicked();
      }
    });
    target.circleWaveView = Utils.findRequiredViewAsType(source, R.id.circle_wave_view, "field 'circleWaveView'", VoiceRoomCircleWaveView.class);
    target.aroundCircleView = Utils.findRequiredViewAsType(source, R.id.around_circle_view, "field 'aroundCircleView'", AroundCircleView.class);
    target.voiceMateAvatarIv = Utils.findRequiredViewAsType(source, R.id.voice_mate_avatar_iv, "field 'voiceMateAvatarIv'", RoundedImageView.class);
    target.navRl = Utils.findRequiredViewAsType(source, R.id.nav_rl, "field 'navRl'", RelativeLayout.class);
    target.mateTimerTv = Utils.findRequiredViewAsType(source, R.id.mate_timer_tv, "field 'mateTimerTv'", TextView.class);
    // The mute, hang-up and speaker containers take the clicks; the muteIv and speakerIv icons
    // further down are bound only as fields.
    view = Utils.findRequiredView(source, R.id.voice_mute_ll, "field 'voiceMuteLl' and method 'onVoiceMuteLlClicked'");
    target.voiceMuteLl = Utils.castView(view, R.id.voice_mute_ll, "field 'voiceMuteLl'", LinearLayout.class);
    view2131299159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceMuteLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_hang_up_ll, "field 'voiceHangUpLl' and method 'onVoiceHangUpLlClicked'");
    target.voiceHangUpLl = Utils.castView(view, R.id.voice_hang_up_ll, "field 'voiceHangUpLl'", LinearLayout.class);
    view2131299149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceHangUpLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_speaker_ll, "field 'voiceSpeakerLl' and method 'onVoiceSpeakerLlClicked'");
    target.voiceSpeakerLl = Utils.castView(view, R.id.voice_speaker_ll, "field 'voiceSpeakerLl'", LinearLayout.class);
    view2131299225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceSpeakerLlClicked();
      }
    });
    target.breakTopicView = Utils.findRequiredViewAsType(source, R.id.voice_break_topic_view, "field 'breakTopicView'", BreakTopicView.class);
    target.voiceMateAddAnimView = Utils.findRequiredViewAsType(source, R.id.voice_mate_add_anim_view, "field 'voiceMateAddAnimView'", VoiceMateAddAnimView.class);
    target.voiceIconTipsTv = Utils.findRequiredViewAsType(source, R.id.voice_icon_tips_tv, "field 'voiceIconTipsTv'", TextView.class);
    target.voiceTextTipsTv = Utils.findRequiredViewAsType(source, R.id.voice_text_tips_tv, "field 'voiceTextTipsTv'", TextView.class);
    target.muteIv = Utils.findRequiredViewAsType(source, R.id.mute_iv, "field 'muteIv'", ImageView.class);
    target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speaker_iv, "field 'speakerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navBackIv = null;
    target.navTitle = null;
    target.navAgeTv = null;
    target.navReportTv = null;
    target.circleWaveView = null;
    target.aroundCircleView = null;
    target.voiceMateAvatarIv = null;
    target.navRl = null;
    target.mateTimerTv = null;
    target.voiceMuteLl = null;
    target.voiceHangUpLl = null;
    target.voiceSpeakerLl = null;
    target.breakTopicView = null;
    target.voiceMateAddAnimView = null;
    target.voiceIconTipsTv = null;
    target.voiceTextTipsTv = null;
    target.muteIv = null;
    target.speakerIv = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131298121.setOnClickListener(null);
    view2131298121 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
    view2131299159.setOnClickListener(null);
    view2131299159 = null;
    view2131299149.setOnClickListener(null);
    view2131299149 = null;
    view2131299225.setOnClickListener(null);
    view2131299225 = null;

    // Cleared last, which marks the binding as spent for the check above.
    this.target = null;
  }
}
