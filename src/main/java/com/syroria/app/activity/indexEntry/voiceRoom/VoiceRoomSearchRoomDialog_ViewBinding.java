/*
 * Fills the search dialog's text field and its two buttons from the dialog's layout and clears
 * them on unbind. No click handlers are attached here; the dialog sets its own in init.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomSearchRoomDialog_ViewBinding<T extends VoiceRoomSearchRoomDialog> implements Unbinder {
    protected T target;

    @UiThread
    public VoiceRoomSearchRoomDialog_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so all three views must
        // exist in the layout.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_search_edit, "field 'searchEdit'", EditText.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_confirm_btn, "field 'confirmBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_cancel_btn, "field 'cancelBtn'", Button.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchEdit = null;
        target.confirmBtn = null;
        target.cancelBtn = null;

        this.target = null;
    }
}
