/*
 * Dialog for typing an invite code, built on BaseDialog with the dialog_invite_fill_code layout.
 * init makes the window accept keyboard focus and opens the keyboard on the edit field 200 ms
 * later. Any dismissal hides the keyboard again 200 ms later through onDismiss. Callers read the
 * code through getCodeEdit and handle confirm through setConfirmClickListener.
 */
package com.syroria.app.activity.invite;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;

public class InviteFillCodeDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.dialog_invite_fill_code_msg_txt)
    TextView dialogInviteFillCodeMsgTxt;

    @BindView(R.id.dialog_invite_fill_code_edit)
    EditText dialogInviteFillCodeEdit;

    @BindView(R.id.dialog_invite_fill_code_confirm_btn)
    Button dialogInviteFillCodeConfirmBtn;

    public InviteFillCodeDialog(Activity activity){
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_fill_code;
    }

    @Override
    protected void init() {
        // Clearing both flags lets the window take focus and input-method input, which the edit
        // field needs. The hidden state keeps the keyboard closed at first, and pan shifts the
        // content when the keyboard opens.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mDialog.setOnDismissListener(this);
        // The default confirm action only dismisses. A view holds one click listener, so a later
        // setConfirmClickListener call replaces this one.
        dialogInviteFillCodeConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The keyboard is requested 200 ms after init, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showSoftInput(mActivity,dialogInviteFillCodeEdit);
            }
        },200);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show(String msg) {
        // Does nothing when there is no activity. A null or empty msg leaves the layout's own text
        // in place.
        if(mActivity == null)return;
        mDialog.show();
        LogUtil.i(TAG,"msg:"+msg);
        if(!TextUtils.isEmpty(msg)){
            dialogInviteFillCodeMsgTxt.setText(""+msg);
        }
    }

    /**
     * Returns false when either the activity or the dialog is missing, as well as when the dialog
     * is not showing.
     */
    public boolean isShowing(){
        if(mActivity == null) return false;
        if(mDialog == null) return false;
        return mDialog.isShowing();
    }

    public EditText getCodeEdit(){
        return dialogInviteFillCodeEdit;
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        dialogInviteFillCodeConfirmBtn.setOnClickListener(confirmClickListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs for every kind of dismissal, including back and touches outside, since the
        // dialog registers itself as its dismiss listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.hideSoftInput(mActivity);
            }
        },200);
    }
}
