/*
 * Binds the header's search layout and create image into VoiceRoomListHeadView's fields and throws
 * if either id is missing; unbind nulls both fields, and a second unbind throws.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomListHeadView_ViewBinding <T extends VoiceRoomListHeadView> implements Unbinder {
    protected T target;

    @UiThread
    public VoiceRoomListHeadView_ViewBinding(T target, View source) {
        this.target = target;

        target.searchLayout=Utils.findRequiredView(source, R.id.voice_room_list_head_search_layout, "field 'searchLayout'");
        target.createImg=Utils.findRequiredViewAsType(source,R.id.voice_room_list_head_create_img,"field 'createImg'",ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchLayout=null;
        target.createImg=null;
        // A null target makes any later unbind throw.
        this.target = null;
    }
}
