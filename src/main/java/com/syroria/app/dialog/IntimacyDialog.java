/*
 * Two-button confirmation dialog that also closes on an outside touch. Confirm calls the caller's
 * ClickListener once and then closes; cancel only closes.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.syroria.app.R;

public class IntimacyDialog extends BaseDialog {

    private ClickListener listener;
    public IntimacyDialog(Activity activity, ClickListener listener) {
        super(activity);
        this.listener = listener;
        mDialog.setCanceledOnTouchOutside(true);
    }


    @OnClick({R.id.dialog_cancel_btn, R.id.dialog_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
                dismiss();
                break;
            case R.id.dialog_confirm_btn:
                // With a null listener, confirm still closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_intimacy;
    }

    public interface ClickListener {
        void onConfirm();
    }
}
