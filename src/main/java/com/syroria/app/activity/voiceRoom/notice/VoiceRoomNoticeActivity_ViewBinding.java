/*
 * Fills the four view fields of VoiceRoomNoticeActivity from its inflated layout and clears them
 * again. The constructor runs on the UI thread with the layout root as source; unbind nulls the
 * same four fields and may be called only once per binding.
 */
package com.syroria.app.activity.voiceRoom.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class VoiceRoomNoticeActivity_ViewBinding<T extends VoiceRoomNoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.noticeEdit = Utils.findRequiredViewAsType(source, R.id.voice_room_create_notice_edit, "field 'noticeEdit'", EmojiconEditText.class);
    target.emojiKeyBoardView = Utils.findRequiredViewAsType(source, R.id.voice_room_notice_emoji_keyboard, "field 'emojiKeyBoardView'", EmojiKeyBoardView.class);
    target.countTipTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_setting_count_tip_txt, "field 'countTipTxt'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_setting_tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeEdit = null;
    target.emojiKeyBoardView = null;
    target.countTipTxt = null;
    target.tipTxt = null;
  }
}
