/*
 * Confirmation dialog on R.layout.dialog_cancel_recommend in which only the confirm button reaches
 * the ClickListener. The cancel button and a tap outside close it without any callback.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.syroria.app.R;

public class CancelRecommendDialog extends BaseDialog {


    private ClickListener listener;


    public CancelRecommendDialog(Activity activity, ClickListener listener) {
        super(activity);
        this.listener = listener;
        // mDialog is used right after super(activity), so the superclass constructor must already
        // have created it. This line lets a tap outside close the dialog.
        mDialog.setCanceledOnTouchOutside(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_recommend;
    }

    @OnClick({R.id.dialog_cancel_recommend_cancel, R.id.dialog_cancel_recommend_confirm})
    public void onViewClicked(View view) {
        // The listener is null-checked, so passing null gives a dialog that only closes.
        switch (view.getId()) {
            case R.id.dialog_cancel_recommend_cancel:
                dismiss();
                break;
            case R.id.dialog_cancel_recommend_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ClickListener {
        void onConfirm();
    }


}
