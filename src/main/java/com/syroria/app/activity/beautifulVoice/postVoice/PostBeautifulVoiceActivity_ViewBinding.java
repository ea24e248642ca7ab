/*
 * Butter Knife binder: the constructor finds each view by id in source, casts it into the matching
 * activity field, and attaches debounced click listeners that call onViewClicked on the status
 * icon and onRecordRestViewClicked on the re-record text. unbind reverses this by nulling every
 * field, removing both listeners and clearing target, so a second call throws. The two View fields
 * keep the clickable views only so unbind can detach their listeners.
 */
package com.syroria.app.activity.beautifulVoice.postVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.VoiceRateView;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class PostBeautifulVoiceActivity_ViewBinding<T extends PostBeautifulVoiceActivity>
    implements Unbinder {
  protected T target;

  /**
   * Status-icon view, kept so unbind can remove its click listener.
   */
  private View view2131298398;

  /**
   * Re-record view, kept for the same reason.
   */
  private View view2131298396;

  @UiThread
  public PostBeautifulVoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.postBeautifulVoiceBgIv = Utils.findRequiredViewAsType(source, R.id.post_beautiful_voice_bg_iv, "field 'postBeautifulVoiceBgIv'", ImageView.class);
    target.postBeautifulVoiceAvatarIv = Utils.findRequiredViewAsType(source, R.id.post_beautiful_voice_avatar_iv, "field 'postBeautifulVoiceAvatarIv'", ImageView.class);
    View view;
    // Looked up as a plain View first because the same object is both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.post_beautiful_voice_status_iv, "field 'postBeautifulVoiceStatusIv' and method 'onViewClicked'");
    target.postBeautifulVoiceStatusIv = Utils.castView(view, R.id.post_beautiful_voice_status_iv, "field 'postBeautifulVoiceStatusIv'", ImageView.class);
    view2131298398 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks; the activity adds its own 800
    // ms noClick guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.postBeautifulVoiceAvatarRl = Utils.findRequiredViewAsType(source, R.id.post_beautiful_voice_avatar_rl, "field 'postBeautifulVoiceAvatarRl'", RelativeLayout.class);
    target.postTrendsEt = Utils.findRequiredViewAsType(source, R.id.post_trends_et, "field 'postTrendsEt'", EmojiconEditText.class);
    target.postTrendsScrollView = Utils.findRequiredViewAsType(source, R.id.post_trends_scroll_view, "field 'postTrendsScrollView'", MyScrollView.class);
    target.postTrendsEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.post_trends_emoji_keyboard, "field 'postTrendsEmojiKeyboard'", EmojiKeyBoardView.class);
    target.voiceRateView = Utils.findRequiredViewAsType(source, R.id.voice_rate_view, "field 'voiceRateView'", VoiceRateView.class);
    target.postBeautifulVoiceSecTv = Utils.findRequiredViewAsType(source, R.id.post_beautiful_voice_sec_tv, "field 'postBeautifulVoiceSecTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_beautiful_voice_re_record_tv, "field 'postBeautifulVoiceReRecordTv' and method 'onRecordRestViewClicked'");
    target.postBeautifulVoiceReRecordTv = Utils.castView(view, R.id.post_beautiful_voice_re_record_tv, "field 'postBeautifulVoiceReRecordTv'", TextView.class);
    view2131298396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordRestViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postBeautifulVoiceBgIv = null;
    target.postBeautifulVoiceAvatarIv = null;
    target.postBeautifulVoiceStatusIv = null;
    target.postBeautifulVoiceAvatarRl = null;
    target.postTrendsEt = null;
    target.postTrendsScrollView = null;
    target.postTrendsEmojiKeyboard = null;
    target.voiceRateView = null;
    target.postBeautifulVoiceSecTv = null;
    target.postBeautifulVoiceReRecordTv = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131298398.setOnClickListener(null);
    view2131298398 = null;
    view2131298396.setOnClickListener(null);
    view2131298396 = null;

    this.target = null;
  }
}
