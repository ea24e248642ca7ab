/*
 * Dialog built from the wx auth withdraw layout. It binds only a confirm button and exposes it so
 * the caller decides what a tap does.
 */
package com.syroria.app.activity.withdraw;

import android.app.Activity;
import android.widget.Button;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;

public class WithdrawWxAuthDialog extends BaseDialog {
    @BindView(R.id.dialog_confirm_btn)
    Button dialogConfirmBtn;

    public WithdrawWxAuthDialog(Activity activity) {
        super(activity);

    }

    public Button getDialogConfirmBtn() {
        return dialogConfirmBtn;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_wx_auth;
    }
}
