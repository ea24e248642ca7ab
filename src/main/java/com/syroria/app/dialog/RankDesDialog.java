/*
 * Dialog describing the ranking, with one confirm button: tapping it calls the optional listener
 * and then closes the dialog. Touching outside also closes it, without calling the listener.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.syroria.app.R;

public class RankDesDialog extends BaseDialog {
    private ClickListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_des;
    }

    public RankDesDialog(Activity activity, ClickListener listener) {
        super(activity);
        this.listener = listener;
        // mDialog is used here, so it must already exist when the base constructor returns.
        mDialog.setCanceledOnTouchOutside(true);
    }


    @OnClick(R.id.dialog_confirm_btn)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.dialog_confirm_btn:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }

    }

    public interface ClickListener {
        void onConfirm();
    }
}
