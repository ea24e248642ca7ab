/*
 * Shows a dialog with one text field for searching a room. init readies the window for typing,
 * wires both buttons to dismiss and opens the keyboard on the field after 200 ms. onDismiss closes
 * the keyboard again 200 ms after the dialog goes. Callers read the text through getSearchEdit or
 * getNameEdit, and setConfirmClickListener can replace the confirm handler.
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

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.utils.CommonUtil;

public class VoiceRoomSearchRoomDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.dialog_voice_room_search_edit)
    EditText searchEdit;
    @BindView(R.id.dialog_voice_room_confirm_btn)
    Button confirmBtn;
    @BindView(R.id.dialog_voice_room_cancel_btn)
    Button cancelBtn;

    public VoiceRoomSearchRoomDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_search_room;
    }

    @Override
    protected void init() {
        // Lets the window take focus and reach the input method so the search field can be typed
        // into. The keyboard starts hidden, and the window resizes around it once shown.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setOnDismissListener(this);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This default only dismisses. setConfirmClickListener replaces it, after which confirm no
        // longer dismisses unless the new listener does.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showSoftInput(mActivity, searchEdit);
            }
        }, 200);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show() {
        // Without an activity, the call is ignored.
        if (mActivity == null) return;
        mDialog.show();
    }

    public boolean isShowing() {
        // Reports false instead of failing when either the activity or the dialog is missing.
        if (mActivity == null) return false;
        if (mDialog == null) return false;
        return mDialog.isShowing();
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        confirmBtn.setOnClickListener(confirmClickListener);
    }

    /**
     * getNameEdit and getSearchEdit return the same search field.
     */
    public EditText getNameEdit() {
        return searchEdit;
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing the keyboard waits 200 ms after the dismissal.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.hideSoftInput(mActivity);
            }
        }, 200);
    }


}
