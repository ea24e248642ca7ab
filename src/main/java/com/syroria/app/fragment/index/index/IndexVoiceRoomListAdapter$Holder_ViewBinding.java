/*
 * Fills the nine view fields of an IndexVoiceRoomListAdapter.Holder from a room row and clears
 * them on unbind. The constructor looks each view up by id in source and checks it against the
 * field's type, including the GIF and emoji text views from their libraries. unbind nulls every
 * field and then the stored target.
 */
package com.syroria.app.fragment.index.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import pl.droidsonroids.gif.GifImageView;

public class IndexVoiceRoomListAdapter$Holder_ViewBinding<T extends IndexVoiceRoomListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public IndexVoiceRoomListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout, with the quoted field name
    // in the message, so the layout must contain all nine ids.
    target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
    target.voiceRoomGifView = Utils.findRequiredViewAsType(source, R.id.voice_room_gif_view, "field 'voiceRoomGifView'", GifImageView.class);
    target.voiceRoomItemPersonTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_item_person_txt, "field 'voiceRoomItemPersonTxt'", TextView.class);
    target.voiceRoomTypeTv = Utils.findRequiredViewAsType(source, R.id.voice_room_type_tv, "field 'voiceRoomTypeTv'", TextView.class);
    target.voiceRoomItemHeadImg = Utils.findRequiredViewAsType(source, R.id.voice_room_item_head_img, "field 'voiceRoomItemHeadImg'", ImageView.class);
    target.voiceRoomAvatarRl = Utils.findRequiredViewAsType(source, R.id.voice_room_avatar_rl, "field 'voiceRoomAvatarRl'", RelativeLayout.class);
    target.voiceRoomContentRl = Utils.findRequiredViewAsType(source, R.id.voice_room_content_rl, "field 'voiceRoomContentRl'", RelativeLayout.class);
    target.voiceRoomItemRoomTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_item_room_txt, "field 'voiceRoomItemRoomTxt'", EmojiconTextView.class);
    target.voiceRoomItemLayout = Utils.findRequiredViewAsType(source, R.id.voice_room_item_layout, "field 'voiceRoomItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstLine = null;
    target.voiceRoomGifView = null;
    target.voiceRoomItemPersonTxt = null;
    target.voiceRoomTypeTv = null;
    target.voiceRoomItemHeadImg = null;
    target.voiceRoomAvatarRl = null;
    target.voiceRoomContentRl = null;
    target.voiceRoomItemRoomTxt = null;
    target.voiceRoomItemLayout = null;

    // Dropping target last is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
