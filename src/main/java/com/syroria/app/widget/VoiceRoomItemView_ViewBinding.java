/*
 * Butter Knife binder for VoiceRoomItemView: the constructor finds each annotated view by id
 * inside source and writes it into the target's fields, and unbind clears them. findRequiredView
 * and findRequiredViewAsType throw when an id is missing or the view has the wrong type, and the
 * description string names the field in the message.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

import pl.droidsonroids.gif.GifImageView;

public class VoiceRoomItemView_ViewBinding<T extends VoiceRoomItemView> implements Unbinder {
    /**
     * Non-null while bound; null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public VoiceRoomItemView_ViewBinding(T target, View source) {
        this.target = target;

        // itemLayout is a plain View, so no type check is needed.
        target.itemLayout=Utils.findRequiredView(source, R.id.voice_room_item_layout, "field 'itemLayout'");
        target.headImg = Utils.findRequiredViewAsType(source, R.id.voice_room_item_head_img, "field 'headImg'", ImageView.class);
        target.personTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_item_person_txt, "field 'personTxt'", TextView.class);
        target.roomTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_item_room_txt, "field 'roomTxt'", TextView.class);
        target.voiceRoomTypeTv = Utils.findRequiredViewAsType(source, R.id.voice_room_type_tv, "field 'voiceRoomTypeTv'", TextView.class);
        target.voiceRoomAvatarRl = Utils.findRequiredViewAsType(source, R.id.voice_room_avatar_rl, "field 'voiceRoomAvatarRl'", RelativeLayout.class);
        target.voiceRoomGifView = Utils.findRequiredViewAsType(source, R.id.voice_room_gif_view, "field 'voiceRoomGifView'", GifImageView.class);
        target.voiceRoomContentRl = Utils.findRequiredViewAsType(source, R.id.voice_room_content_rl, "field 'voiceRoomContentRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemLayout=null;
        target.headImg = null;
        target.personTxt = null;
        target.roomTxt = null;
        target.voiceRoomTypeTv = null;
        target.voiceRoomAvatarRl = null;
        target.voiceRoomGifView = null;
        target.voiceRoomContentRl = null;

        this.target = null;
    }
}
