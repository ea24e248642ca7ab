package com.syroria.app.helper.permission;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;

/**
 * Asks the user to turn a refused permission on in the system settings; one confirm button.
 */
public class OpenPermissionTipDialog extends BaseDialog {

    @BindView(R.id.dialog_open_permission_tip_txt)
    TextView tipTxt;
    @BindView(R.id.dialog_open_permission_confirm_btn)
    Button confirmBtn;

    public OpenPermissionTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_permission_tip;
    }

    @Override
    protected void init() {
        mDialog.dismiss();
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(String tip) {
        if (mActivity == null || mActivity.isFinishing()) return;
        tipTxt.setText(tip);
        mDialog.show();
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }
}
