/*
 * Connects VoiceRoomCreateActivity's annotated fields to views in its layout and routes four
 * clicks to its methods. create_txt goes to createTxt, the password icon to pwdImg, the password
 * row to pwdLayout, and back_txt to backImg. Each click passes through a
 * DebouncingOnClickListener, which drops extra clicks that arrive before the previous one has been
 * handled. The clickable views are kept in fields so that unbind can detach their listeners as
 * well as null the activity's fields.
 */
package com.syroria.app.activity.voiceRoom.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class VoiceRoomCreateActivity_ViewBinding<T extends VoiceRoomCreateActivity> implements Unbinder {
  protected T target;

  /**
   * Views holding listeners, remembered so that unbind can remove them.
   */
  private View createTxtView;

  private View pwdImgView;

  private View pwdLayoutView;

  private View backTxtView;

  @UiThread
  public VoiceRoomCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the listener; a missing id makes findRequiredView
    // throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.create_txt, "field 'createTxt' and method 'createTxt'");
    target.createTxt = Utils.castView(view, R.id.create_txt, "field 'createTxt'", TextView.class);
    createTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createTxt();
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.voice_room_create_name_edit, "field 'nameEdit'", EmojiconEditText.class);
    target.pwdTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_create_pwd_txt, "field 'pwdTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_room_create_pwd_img, "field 'pwdImg' and method 'pwdImg'");
    target.pwdImg = Utils.castView(view, R.id.voice_room_create_pwd_img, "field 'pwdImg'", ImageView.class);
    pwdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_room_create_pwd_layout, "field 'pwdLayout' and method 'pwdLayout'");
    // pwdLayout is declared as a plain View, so no cast is needed.
    target.pwdLayout = view;
    pwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdLayout();
      }
    });
    target.emojiKeyBoardView = Utils.findRequiredViewAsType(source, R.id.voice_room_create_emoji_keyboard, "field 'emojiKeyBoardView'", EmojiKeyBoardView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.roomTypeRecycleView = Utils.findRequiredViewAsType(source, R.id.room_type_recycle_view, "field 'roomTypeRecycleView'", RecyclerView.class);
    // back_txt has a click method but no field, so only its listener view is stored.
    view = Utils.findRequiredView(source, R.id.back_txt, "method 'backImg'");
    backTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backImg();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.createTxt = null;
    target.nameEdit = null;
    target.pwdTxt = null;
    target.pwdImg = null;
    target.pwdLayout = null;
    target.emojiKeyBoardView = null;
    target.emojiLayout = null;
    target.roomTypeRecycleView = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    createTxtView.setOnClickListener(null);
    createTxtView = null;
    pwdImgView.setOnClickListener(null);
    pwdImgView = null;
    pwdLayoutView.setOnClickListener(null);
    pwdLayoutView = null;
    backTxtView.setOnClickListener(null);
    backTxtView = null;

    this.target = null;
  }
}
