package com.syroria.app.helper.permission;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;

import java.util.List;

/**
 * The first-launch notice: one PermissionItemView row for each permission the app is about to
 * ask for, and a confirm button that starts the requests. It cannot be cancelled.
 */
public class FirstGrantDialog extends BaseDialog {

    @BindView(R.id.dialog_first_grant_list_ll)
    LinearLayout listLl;
    @BindView(R.id.dialog_first_grant_confirm_btn)
    Button confirmBtn;

    public FirstGrantDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_first_grant;
    }

    @Override
    protected void init() {
        mDialog.setCancelable(false);
        mDialog.dismiss();
    }

    public void show(List<String> contents) {
        if (mActivity == null || mActivity.isFinishing()) return;
        listLl.removeAllViews();
        for (String content : contents) {
            PermissionItemView itemView = new PermissionItemView(mActivity);
            itemView.setData(content);
            listLl.addView(itemView);
        }
        mDialog.show();
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }
}
