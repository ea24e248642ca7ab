/*
 * Shows a centred, cancelable explanation dialog, 280dp wide, with a button that dismisses it. The
 * constructor only prepares the inflater and dialog; show inflates the layout, sets it on the
 * dialog and then binds the cancel button.
 */
package com.syroria.app.activity.sign;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

/**
 * 签到说明
 */

public class SignExplainDialog {


    private Activity mActivity;

    private Dialog mDialog;
    private LayoutInflater mInflater;

    /**
     * Filled by ButterKnife.bind in show, so it is null until show has run.
     */
    @BindView(R.id.dialog_intimacy_explain_cancel)
    TextView dialogIntimacyExplainCancel;

    public SignExplainDialog(Activity activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public void show() {
        // Each call to show inflates a new content view, replacing the one set by any earlier
        // call.
        View contentView = mInflater.inflate(R.layout.dialog_sign_explain, null);
        mDialog.setContentView(contentView);
        mDialog.setCancelable(true);

        mDialog.getWindow().setLayout(UiUtil.dp2Px(280f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        mDialog.show();
        // Binding has to come after setContentView, because the cancel button is looked up inside
        // the dialog's content.
        ButterKnife.bind(this, mDialog);
        dialogIntimacyExplainCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });


    }

}
