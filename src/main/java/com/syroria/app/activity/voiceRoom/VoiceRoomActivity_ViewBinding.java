/*
 * Binds VoiceRoomActivity's eighteen view fields and six click handlers to views inside a source
 * view. Five of the clicked views are also fields; the flower image has only a handler. Each
 * handler is called through a debouncing listener with no argument. The binding keeps private
 * references to the six clicked views, and unbind uses them to detach the listeners after nulling
 * the activity's fields. Clearing target at the end makes a repeated unbind throw.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.NoScrollGridView;
import com.syroria.app.widget.VoiceRoomMoreView;

public class VoiceRoomActivity_ViewBinding<T extends  VoiceRoomActivity> implements Unbinder {
  protected T target;

  /**
   * These six references exist only so that unbind can remove their listeners. The flower image
   * has no activity field, so its entry here is the only reference kept to it.
   */
  private View backImgView;

  private View settingImgView;

  private View speakerBtnView;

  private View muteImgView;

  private View chatImgView;

  private View flowerImgView;

  @UiThread
  public VoiceRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order written. A missing id throws at once, and any fields assigned
    // before it stay set on target.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'backImg'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backImg();
      }
    });
    // Typed lookups also check the class, so the layout must use VoiceRoomTitleView,
    // VoiceRoomMoreView and the other listed classes for these ids, or construction fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.voice_room_title_view, "field 'titleView'", VoiceRoomTitleView.class);
    // The setting image dispatches to settingTxt, not to a method named after its field.
    view = Utils.findRequiredView(source, R.id.setting_img, "field 'settingImg' and method 'settingTxt'");
    target.settingImg = Utils.castView(view, R.id.setting_img, "field 'settingImg'", ImageView.class);
    settingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingTxt();
      }
    });
    target.moreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'moreView'", VoiceRoomMoreView.class);
    target.ownerView = Utils.findRequiredViewAsType(source, R.id.voice_room_owner_view, "field 'ownerView'", VoiceRoomOwnerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.sit_grid_view, "field 'gridView'", NoScrollGridView.class);
    target.voiceRoomFlowerView = Utils.findRequiredViewAsType(source, R.id.voice_room_flower_view, "field 'voiceRoomFlowerView'", VoiceRoomFlowerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.chatNotifyView = Utils.findRequiredViewAsType(source, R.id.voice_room_chat_notify_view, "field 'chatNotifyView'", VoiceRoomChatNotifyView.class);
    // chatShadowView and quitLayout are plain Views, so only their presence is required.
    target.chatShadowView = Utils.findRequiredView(source, R.id.voice_room_chat_shadow_view, "field 'chatShadowView'");
    // speakerBtn is both a field and a handler of the same name; the handler is called with no
    // argument.
    view = Utils.findRequiredView(source, R.id.speaker_btn, "field 'speakerBtn' and method 'speakerBtn'");
    target.speakerBtn = Utils.castView(view, R.id.speaker_btn, "field 'speakerBtn'", Button.class);
    speakerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakerBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_room_mute_img, "field 'muteImg' and method 'muteImg'");
    target.muteImg = Utils.castView(view, R.id.voice_room_mute_img, "field 'muteImg'", ImageView.class);
    muteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_room_chat_img, "field 'chatImg' and method 'chatImg'");
    target.chatImg = Utils.castView(view, R.id.voice_room_chat_img, "field 'chatImg'", ImageView.class);
    chatImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatImg();
      }
    });
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.voice_room_emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.voice_room_chat_emoji_keyboard, "field 'emojiKeyboard'", EmojiKeyBoardView.class);
    target.quitLayout = Utils.findRequiredView(source, R.id.voice_room_quit_layout, "field 'quitLayout'");
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    // The flower image is looked up only for its click. Its description names just the method, so
    // a missing id reports "method 'flowerImg'".
    view = Utils.findRequiredView(source, R.id.voice_room_flower_img, "method 'flowerImg'");
    flowerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flowerImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Same one-shot guard: once target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block every bound field on the activity is null, so activity code that touches
    // these views after unbind would hit null.
    target.statusBarView = null;
    target.backImg = null;
    target.titleView = null;
    target.settingImg = null;
    target.moreView = null;
    target.ownerView = null;
    target.gridView = null;
    target.voiceRoomFlowerView = null;
    target.listView = null;
    target.chatNotifyView = null;
    target.chatShadowView = null;
    target.speakerBtn = null;
    target.muteImg = null;
    target.chatImg = null;
    target.emojiLayout = null;
    target.emojiKeyboard = null;
    target.quitLayout = null;
    target.shareImg = null;

    // Each listener is an anonymous class holding target; removing it releases that reference from
    // the views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    settingImgView.setOnClickListener(null);
    settingImgView = null;
    speakerBtnView.setOnClickListener(null);
    speakerBtnView = null;
    muteImgView.setOnClickListener(null);
    muteImgView = null;
    chatImgView.setOnClickListener(null);
    chatImgView = null;
    flowerImgView.setOnClickListener(null);
    flowerImgView = null;

    // Clearing target marks the binding as spent and arms the guard above.
    this.target = null;
  }
}
