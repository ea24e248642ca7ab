/*
 * Shows a dialog that asks for a four-character room password and hands it to an OnPwdListener
 * when confirm is pressed. init prepares the window for typing, opens the soft keyboard on
 * passwordInputView after a short delay and hides the MainActivity group view while the dialog is
 * up. onDismiss later restores that view and closes the keyboard. mDialog and mActivity come from
 * BaseDialog.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PasswordInputView;

public class VoiceRoomPwdDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.dialog_voice_room_pwd_1_edit)
    EditText pwd1Edit;
    @BindView(R.id.dialog_voice_room_pwd_2_edit)
    EditText pwd2Edit;
    @BindView(R.id.dialog_voice_room_pwd_3_edit)
    EditText pwd3Edit;
    @BindView(R.id.dialog_voice_room_pwd_4_edit)
    EditText pwd4Edit;
    @BindView(R.id.dialog_voice_room_confirm_btn)
    Button confirmBtn;
    @BindView(R.id.password_input_view)
    PasswordInputView passwordInputView;

    OnPwdListener listener;

    public VoiceRoomPwdDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        // Clearing these flags lets the dialog window take focus and reach the input method, which
        // the password view needs for typing.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden, and once it opens the window resizes to stay above it.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setOnDismissListener(this);
        // The keyboard is requested 200 ms after init, together with hiding the MainActivity group
        // view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showSoftInput(mActivity, passwordInputView);
                if (mActivity instanceof MainActivity) {
                    MainActivity activity = (MainActivity) mActivity;
                    activity.getGroupParent().setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    @OnClick(R.id.dialog_voice_room_confirm_btn)
    void confirmBtn() {
        String pwd = passwordInputView.getOriginText();
        LogUtil.i(TAG, "pwd length:" + pwd.length());
        // Only a four-character entry is passed on. Shorter or longer text, or a missing listener,
        // does nothing, and confirm itself never dismisses the dialog.
        if (pwd.length() == 4) {
            if (listener != null) {
                listener.onPwdListener(pwd);
            }
        }
    }

    @OnClick(R.id.dialog_voice_room_cancel_btn)
    void cancelBtn() {
        // The keyboard is hidden 200 ms after dismissing, and onDismiss hides it again at 500 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                CommonUtil.hideSoftInput(mActivity);
            }
        }, 200);

        dismiss();
    }

    public void setListener(OnPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs 500 ms after dismissal: the MainActivity group view hidden in init is shown again
        // and the keyboard is closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity instanceof MainActivity) {
                    MainActivity activity = (MainActivity) mActivity;
                    activity.getGroupParent().setVisibility(View.VISIBLE);
                }
                CommonUtil.hideSoftInput(mActivity);
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_pwd;
    }

    /**
     * Gives callers direct access to the confirm button.
     */
    public Button getConfirmBtn() {
        return confirmBtn;
    }

    public interface OnPwdListener {
        void onPwdListener(String pwd);
    }
}
