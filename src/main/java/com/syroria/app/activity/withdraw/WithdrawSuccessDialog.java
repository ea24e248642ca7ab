/*
 * Dialog with a title text and a confirm button. setParam fills the title, and the caller sets the
 * button's behavior.
 */
package com.syroria.app.activity.withdraw;

import android.app.Activity;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;

public class WithdrawSuccessDialog extends BaseDialog {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.dialog_confirm_btn)
    Button dialogConfirmBtn;

    public WithdrawSuccessDialog(Activity activity) {
        super(activity);

    }

    public void setParam(String msg) {
        // The message is parsed as HTML, so tags in it format the text instead of showing
        // literally.
        titleTxt.setText(Html.fromHtml(msg));
    }

    public Button getDialogConfirmBtn() {
        return dialogConfirmBtn;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_success;
    }
}
