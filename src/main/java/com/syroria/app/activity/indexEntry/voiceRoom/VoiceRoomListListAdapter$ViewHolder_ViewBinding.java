/*
 * Binds the two room item views of an adapter row holder to the views in the inflated row, and
 * clears them again on unbind. The constructor fills the holder's fields. unbind nulls those
 * fields and the stored target, so it can succeed only once.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.VoiceRoomItemView;

public class VoiceRoomListListAdapter$ViewHolder_ViewBinding<T extends VoiceRoomListListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VoiceRoomListListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row or the view is not a
        // VoiceRoomItemView, so a layout change fails here at bind time.
        target.leftView = Utils.findRequiredViewAsType(source, R.id.voice_room_left_item_view, "field 'leftView'", VoiceRoomItemView.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.voice_room_right_item_view, "field 'rightView'", VoiceRoomItemView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftView = null;
        target.rightView = null;

        this.target = null;
    }
}
