/*
 * Wires WebGameActivity's fields to views in its layout and routes taps on the back button to
 * onViewClicked. The constructor looks up each view by id and casts it, so a missing id or a wrong
 * view type fails at binding time rather than later when the field is used. unbind reverses all of
 * this in one pass. It may run only once, because it clears target at the end and a second call
 * throws.
 */
package com.syroria.app.activity.webGame;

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
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.MyWebView;
import com.syroria.app.widget.VoiceTipsView;

public class WebGameActivity_ViewBinding<T extends WebGameActivity> implements Unbinder {
  protected T target;

  private View h5BackView;

  @UiThread
  public WebGameActivity_ViewBinding(final T target, View source) {
    this.target = target;
        target.voiceTipsView = Utils.findRequiredViewAsType(source, R.id.voice_tips_view, "field 'voiceTipsView'", VoiceTipsView.class);
        View view;
        // The raw view is found separately from the cast below so it can be kept in h5BackView,
        // the only view whose listener unbind has to remove.
        view = Utils.findRequiredView(source, R.id.h5_back, "field 'h5Back' and method 'onViewClicked'");
        target.h5Back = Utils.castView(view, R.id.h5_back, "field 'h5Back'", ImageView.class);
    h5BackView = view;
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread has run its reset, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
        target.loginWebView = Utils.findRequiredViewAsType(source, R.id.game_web_view, "field 'loginWebView'", MyWebView.class);
        target.keyborad = Utils.findRequiredViewAsType(source, R.id.keyborad, "field 'keyborad'", EmojiKeyBoardView.class);
        target.emojiKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiKeyboardLayout'", EmojiKeyboardLayout.class);
        target.gameLL = Utils.findRequiredViewAsType(source, R.id.game_ll, "field 'gameLL'", LinearLayout.class);
        target.outGameAnimView = Utils.findRequiredViewAsType(source, R.id.out_game_anim_view, "field 'outGameAnimView'", LinearLayout.class);
        target.outGameAnimTv = Utils.findRequiredViewAsType(source, R.id.out_game_anim_tv, "field 'outGameAnimTv'", TextView.class);
        target.outGameAnimIv = Utils.findRequiredViewAsType(source, R.id.out_game_anim_iv, "field 'outGameAnimIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceTipsView = null;
    target.h5Back = null;
    target.loginWebView = null;
    target.keyborad = null;
    target.emojiKeyboardLayout = null;
    target.gameLL = null;
    target.outGameAnimView = null;
    target.outGameAnimTv = null;
    target.outGameAnimIv = null;

    // Removing the listener stops the view from holding the anonymous class, which refers to
    // target.
    h5BackView.setOnClickListener(null);
    h5BackView = null;

    this.target = null;
  }
}
