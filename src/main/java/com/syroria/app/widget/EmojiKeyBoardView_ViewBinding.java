/*
 * Looks up the emoji keyboard's child views inside a source view, stores them in the target's
 * fields, and sends clicks on four of them to the target's handler methods. The constructor does
 * all of the binding at once, and unbind() undoes it. Each instance binds one target and can be
 * unbound once; after that the target's fields are null and the four clickable views hold no
 * listener.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class EmojiKeyBoardView_ViewBinding<T extends EmojiKeyBoardView> implements Unbinder {
  /**
   * Set to null at the end of unbind(); a null value here is what makes a second unbind() throw.
   */
  protected T target;

  /**
   * Kept only so unbind() can detach the click listener from the emoji icon view; the other three
   * numbered view fields do the same for their own clickable views.
   */
  private View view2131297505;

  private View view2131297503;

  private View view2131297507;

  private View view2131297502;

  @UiThread
  public EmojiKeyBoardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the source
    // has no view with this id. A layout missing the view therefore fails here rather than later
    // on a null field, and castView fails the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.key_board_emoji_iv, "field 'keyBoardEmojiIv' and method 'onKeyBoardEmojiIvClicked'");
    target.keyBoardEmojiIv = Utils.castView(view, R.id.key_board_emoji_iv, "field 'keyBoardEmojiIv'", ImageView.class);
    view2131297505 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click's
    // re-enable has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardEmojiIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.key_board_emoji_et, "field 'keyBoardEmojiEt' and method 'onKeyBoardEmojiEtClicked'");
    target.keyBoardEmojiEt = Utils.castView(view, R.id.key_board_emoji_et, "field 'keyBoardEmojiEt'", EmojiconEditText.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardEmojiEtClicked();
      }
    });
    target.emojiDetail = Utils.findRequiredViewAsType(source, R.id.emoji_detail, "field 'emojiDetail'", FrameLayout.class);
    target.keyboardContent = Utils.findRequiredViewAsType(source, R.id.keyboard_content, "field 'keyboardContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.key_board_mic, "field 'keyBoardMic' and method 'onKeyBoardMicClicked'");
    target.keyBoardMic = Utils.castView(view, R.id.key_board_mic, "field 'keyBoardMic'", ImageView.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardMicClicked();
      }
    });
    // VoiceTouchText is used without an import, so it is in this same package; like the layouts
    // around it, it is stored without a click listener.
    target.keyBoardVoiceTv = Utils.findRequiredViewAsType(source, R.id.key_board_voice_tv, "field 'keyBoardVoiceTv'", VoiceTouchText.class);
    // Clicks on the confirm text view go to onKeyBoardSendMsgIvClicked, not to a method named
    // after the field.
    view = Utils.findRequiredView(source, R.id.key_board_confirm_tv, "field 'keyBoardConfirmTv' and method 'onKeyBoardSendMsgIvClicked'");
    target.keyBoardConfirmTv = Utils.castView(view, R.id.key_board_confirm_tv, "field 'keyBoardConfirmTv'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardSendMsgIvClicked();
      }
    });
    target.emojiBarLayout = Utils.findRequiredViewAsType(source, R.id.emoji_bar_layout, "field 'emojiBarLayout'", LinearLayout.class);
    target.emojiRl = Utils.findRequiredViewAsType(source, R.id.key_board_emoji_et_rl, "field 'emojiRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of this method, so calling unbind twice throws here
    // instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keyBoardEmojiIv = null;
    target.keyBoardEmojiEt = null;
    target.emojiDetail = null;
    target.keyboardContent = null;
    target.keyBoardMic = null;
    target.keyBoardVoiceTv = null;
    target.keyBoardConfirmTv = null;
    target.emojiBarLayout = null;
    target.emojiRl = null;

    // Listeners are removed before the references are dropped so that the views, which may outlive
    // this binding, stop holding the anonymous listeners that capture target.
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;

    this.target = null;
  }
}
