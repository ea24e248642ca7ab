/*
 * Connects a VoiceRoomPwdDialog to its layout. The constructor looks up every bound field and
 * attaches click handlers that call confirmBtn and cancelBtn, and unbind reverses all of it. The
 * confirm and cancel views are kept in fields so that unbind can detach their listeners.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PasswordInputView;

public class VoiceRoomPwdDialog_ViewBinding<T extends VoiceRoomPwdDialog> implements Unbinder {
    protected T target;

    private View confirmBtnView;
    private View cancelBtnView;

    @UiThread
    public VoiceRoomPwdDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout missing any of these views fails when the dialog binds.
        target.pwd1Edit = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_pwd_1_edit, "field 'pwd1Edit'", EditText.class);
        target.pwd2Edit = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_pwd_2_edit, "field 'pwd2Edit'", EditText.class);
        target.pwd3Edit = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_pwd_3_edit, "field 'pwd3Edit'", EditText.class);
        target.pwd4Edit = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_pwd_4_edit, "field 'pwd4Edit'", EditText.class);
        // The confirm button is found once and then cast, so the same view serves both the field
        // and the click handler.
        view = Utils.findRequiredView(source, R.id.dialog_voice_room_confirm_btn, "field 'confirmBtn' and method 'confirmBtn'");
        target.confirmBtn = Utils.castView(view, R.id.dialog_voice_room_confirm_btn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its posted
        // re-enable, so a burst of rapid taps calls confirmBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmBtn();
            }
        });
        target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.password_input_view, "field 'passwordInputView'", PasswordInputView.class);

        // The cancel view has no field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.dialog_voice_room_cancel_btn, "method 'cancelBtn'");
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelBtn();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // Calling unbind twice throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pwd1Edit = null;
        target.pwd2Edit = null;
        target.pwd3Edit = null;
        target.pwd4Edit = null;
        target.confirmBtn = null;
        target.passwordInputView = null;

        // The listeners capture target, so removing them means the views no longer reference the
        // dialog after unbinding.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;

        this.target = null;
    }
}
