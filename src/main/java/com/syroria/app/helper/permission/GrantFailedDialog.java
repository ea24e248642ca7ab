package com.syroria.app.helper.permission;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;

/**
 * Tells the user which permissions were refused, with a retry (confirm) and a cancel button.
 * It is created hidden: show(...) opens it, so isShowing() tells whether a refusal is on screen.
 */
public class GrantFailedDialog extends BaseDialog {

    @BindView(R.id.dialog_grant_failed_content_txt)
    TextView contentTxt;
    @BindView(R.id.dialog_grant_failed_cancel_btn)
    Button cancelBtn;
    @BindView(R.id.dialog_grant_failed_confirm_btn)
    Button confirmBtn;

    public GrantFailedDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grant_failed;
    }

    @Override
    protected void init() {
        mDialog.setCancelable(false);
        mDialog.dismiss();
    }

    public void show(String content) {
        if (mActivity == null || mActivity.isFinishing()) return;
        contentTxt.setText(content);
        mDialog.show();
    }

    /**
     * cancelText replaces the cancel button's label.
     */
    public void show(String content, String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }
        show(content);
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }
}
