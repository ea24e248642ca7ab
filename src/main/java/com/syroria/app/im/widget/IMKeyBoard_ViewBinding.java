/*
 * Butter Knife view binder for IMKeyBoard. The constructor finds each required child of source by
 * id, casts it to the field's declared type and stores it on the target. For seven of those views
 * it also installs a debouncing click listener that calls the matching handler on the target.
 * unbind reverses this by clearing the target's fields and removing the listeners. It can run only
 * once per binder, because it sets target to null and a second call throws.
 */
package com.syroria.app.im.widget;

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
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class IMKeyBoard_ViewBinding<T extends IMKeyBoard> implements Unbinder {
  protected T target;

  /**
   * Each ...ClickView field keeps its own reference to a clickable view, so unbind can still
   * remove the listener after the target's matching field has been set to null.
   */
  private View keyBoardEmojiEtClickView;

  private View keyBoardConfirmTvClickView;

  private View emojiIvClickView;

  private View flowerIvClickView;

  private View playGameIvClickView;

  private View imgChooseIvClickView;

  private View voiceIvClickView;

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is missing from source, and the
   * description string names the field and method in that message. The layout therefore has to
   * contain every id used here.
   */
  @UiThread
  public IMKeyBoard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.key_board_emoji_et, "field 'keyBoardEmojiEt' and method 'onKeyBoardEmojiEtClicked'");
    target.keyBoardEmojiEt = Utils.castView(view, R.id.key_board_emoji_et, "field 'keyBoardEmojiEt'", EmojiconEditText.class);
    keyBoardEmojiEtClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onKeyBoardEmojiEtClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardEmojiEtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.key_board_confirm_tv, "field 'keyBoardConfirmTv' and method 'onKeyBoardConfirmTvClicked'");
    target.keyBoardConfirmTv = Utils.castView(view, R.id.key_board_confirm_tv, "field 'keyBoardConfirmTv'", TextView.class);
    keyBoardConfirmTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardConfirmTvClicked();
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.emojiBarLayout = Utils.findRequiredViewAsType(source, R.id.emoji_bar_layout, "field 'emojiBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.emoji_iv, "field 'emojiIv' and method 'onEmojiIvClicked'");
    target.emojiIv = Utils.castView(view, R.id.emoji_iv, "field 'emojiIv'", ImageView.class);
    emojiIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiIvClicked();
      }
    });
    target.boardNavll = Utils.findRequiredViewAsType(source, R.id.key_board_nav_ll, "field 'boardNavll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flower_iv, "field 'flowerIv' and method 'onViewClicked'");
    target.flowerIv = Utils.castView(view, R.id.flower_iv, "field 'flowerIv'", ImageView.class);
    flowerIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The view with this id must be a NoScrollViewPager. If it has another type, the cast fails
    // with IllegalStateException instead of a raw ClassCastException.
    target.contentPage = Utils.findRequiredViewAsType(source, R.id.content_page, "field 'contentPage'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.play_game_iv, "field 'playGameIv' and method 'onPlayGameViewClicked'");
    target.playGameIv = Utils.castView(view, R.id.play_game_iv, "field 'playGameIv'", ImageView.class);
    playGameIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayGameViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_choose_iv, "field 'imgChooseIv' and method 'onImgViewClicked'");
    target.imgChooseIv = Utils.castView(view, R.id.img_choose_iv, "field 'imgChooseIv'", ImageView.class);
    imgChooseIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_iv, "field 'voiceIv' and method 'onVoiceViewClicked'");
    target.voiceIv = Utils.castView(view, R.id.voice_iv, "field 'voiceIv'", ImageView.class);
    voiceIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceViewClicked();
      }
    });
  }

  /**
   * Fields are cleared first, then each stored click view has its listener removed, so the views
   * stop referencing the target through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here rather than
    // dereferencing click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keyBoardEmojiEt = null;
    target.keyBoardConfirmTv = null;
    target.emojiBarLayout = null;
    target.emojiIv = null;
    target.boardNavll = null;
    target.flowerIv = null;
    target.contentPage = null;
    target.playGameIv = null;
    target.imgChooseIv = null;
    target.voiceIv = null;

    keyBoardEmojiEtClickView.setOnClickListener(null);
    keyBoardEmojiEtClickView = null;
    keyBoardConfirmTvClickView.setOnClickListener(null);
    keyBoardConfirmTvClickView = null;
    emojiIvClickView.setOnClickListener(null);
    emojiIvClickView = null;
    flowerIvClickView.setOnClickListener(null);
    flowerIvClickView = null;
    playGameIvClickView.setOnClickListener(null);
    playGameIvClickView = null;
    imgChooseIvClickView.setOnClickListener(null);
    imgChooseIvClickView = null;
    voiceIvClickView.setOnClickListener(null);
    voiceIvClickView = null;

    // Setting target to null last is what makes the check above reject any later call.
    this.target = null;
  }
}
