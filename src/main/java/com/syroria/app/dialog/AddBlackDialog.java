/*
 * Confirmation dialog on R.layout.dialog_add_black. Either button reports the choice to an
 * optional ClickListener and then closes the dialog. ButterKnife's @OnClick routes both buttons to
 * onViewClicked.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.syroria.app.R;

public class AddBlackDialog extends BaseDialog {


    private ClickListener listener;


    public AddBlackDialog(Activity activity, ClickListener listener) {
        super(activity);
        this.listener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_black;
    }

    /**
     * The listener runs before dismiss(). With a null listener, either button only closes the
     * dialog. Any other view id is ignored.
     */
    @OnClick({R.id.dialog_add_black_cancel, R.id.dialog_add_black_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_add_black_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.dialog_add_black_confirm:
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

        void onCancel();
    }


}
