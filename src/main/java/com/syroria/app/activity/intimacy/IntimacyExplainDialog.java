/*
 * Shows a centered, cancelable dialog with the intimacy explanation layout and a cancel text that
 * dismisses it. The constructor only creates the Dialog with BottomDialogStyle. show inflates a
 * fresh layout on each call, fixes the window width at 280 dp with wrapped height, and binds the
 * cancel view after the dialog is shown.
 */
package com.syroria.app.activity.intimacy;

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

public class IntimacyExplainDialog {

    private Activity mActivity;
    private Dialog mDialog;
    private LayoutInflater mInflater;
    @BindView(R.id.dialog_intimacy_explain_cancel)
    TextView dialogIntimacyExplainCancel;

    /**
     * 构造函数 * @param activity
     */
    public IntimacyExplainDialog(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public void show() {
        View view = mInflater.inflate(R.layout.dialog_intimacy_explain, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(UiUtil.dp2Px(280.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.show();
        // Binding reads views from the dialog, so it must come after setContentView. Each show
        // rebinds the field to the newly inflated cancel view.
        ButterKnife.bind(this, mDialog);

        dialogIntimacyExplainCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

}
