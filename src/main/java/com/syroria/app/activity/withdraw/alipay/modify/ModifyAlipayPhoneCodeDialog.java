/*
 * Collects a verification code for changing the stored `alipay` value and sends it to the server.
 * After construction, setParam must be called to store the new value, the phone number and the
 * listener; it fills the tip text and starts a 60-second countdown that keeps the resend button
 * disabled. The resend button asks the server for a new code and restarts the countdown. The
 * confirm button sends `alipay` plus the typed code, and on success copies the returned fields
 * into the cached withdraw status and passes the new value to the listener. The keyboard is shown
 * shortly after init and hidden shortly after dismissal.
 */
package com.syroria.app.activity.withdraw.alipay.modify;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.safe.CountTimer;
import com.syroria.app.activity.withdraw.WithdrawStatusBean;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;

/**
 * Listens for its own dismissal so it can hide the keyboard.
 */
public class ModifyAlipayPhoneCodeDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.dialog_modify_alipay_code_edit)
    EditText dialogModifyAlipayCodeEdit;
    @BindView(R.id.dialog_modify_alipay_code_btn)
    Button dialogModifyAlipayCodeBtn;
    @BindView(R.id.dialog_modify_alipay_confirm_btn)
    TextView dialogModifyAlipayConfirmBtn;
    @BindView(R.id.dialog_code_tip_txt)
    TextView dialogCodeTipTxt;
    @BindView(R.id.dialog_code_close_img)
    ImageView dialogCodeCloseImg;

    /**
     * Set only by setParam and null until then; it is sent as-is in both server requests.
     */
    private String alipay;
    private String mobile;
    /**
     * Optional; it is notified only after a successful modify response.
     */
    private OnModifyAlipayListener listener;

    public ModifyAlipayPhoneCodeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_alipay_phone_code;
    }

    @Override
    protected void init() {
        super.init();
        // Clearing these two flags lets the dialog window take focus and talk to the input method,
        // which the EditText needs before the keyboard can appear.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setOnDismissListener(this);
        // With both flags off, back presses and outside taps do nothing, so the close image or a
        // caller's dismiss is the only way out.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        dialogCodeCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The Handler is bound to the calling thread, so the keyboard is requested on that thread
        // 200 ms later rather than during init itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showSoftInput(mActivity, dialogModifyAlipayCodeEdit);
            }
        }, 200);
        // Restyles the confirm button after every edit so that its look tracks whether any code
        // has been entered.
        dialogModifyAlipayCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateAlipayBtn();
            }
        });

    }

    private void updateAlipayBtn() {
        // The text is trimmed, so input such as "  " counts as empty and keeps the inactive style;
        // only the background and text color change, and the button stays clickable.
        if (!TextUtils.isEmpty(dialogModifyAlipayCodeEdit.getText().toString().trim())) {
            dialogModifyAlipayConfirmBtn.setBackgroundResource(R.drawable.shape_withdraw_btn_enable);
            dialogModifyAlipayConfirmBtn.setTextColor(Color.parseColor("#ffffff"));
        } else {
            dialogModifyAlipayConfirmBtn.setBackgroundResource(R.drawable.shape_withdraw_btn);
            dialogModifyAlipayConfirmBtn.setTextColor(Color.parseColor("#babcc8"));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard 200 ms after dismissal, mirroring the delayed show in init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.hideSoftInput(mActivity);
            }
        }, 200);
    }

    /**
     * Must run after the views are bound, since it writes to dialogCodeTipTxt; it starts the
     * countdown at once without requesting a code itself.
     */
    public void setParam(String alipay, String mobile, OnModifyAlipayListener listener) {
        this.alipay = alipay;
        this.mobile = mobile;
        this.listener = listener;
        dialogCodeTipTxt.setText("为了确保您的账户安全，修改支付宝需要进行手机验证（验证码已发送" + mobile + "请注意查收）");
        countTime();
    }

    private void countTime() {
        // Runs 60000 ms in total with 1000 ms ticks; each call creates a new timer and keeps no
        // reference, so an earlier timer is not stopped.
        new CountTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind sets this field to null, so ticks that arrive after that
                // are skipped instead of throwing.
                if (dialogModifyAlipayCodeBtn != null) {
                    // Integer division truncates: 59400 ms left shows 59, and 400 ms shows 0.
                    dialogModifyAlipayCodeBtn.setText(millisUntilFinished / 1000 + "秒后重新获取");
                    dialogModifyAlipayCodeBtn.setEnabled(false);
                    dialogModifyAlipayCodeBtn.setTextColor(Color.parseColor("#babcc8"));
                }

            }

            @Override
            public void onFinish() {
                if (dialogModifyAlipayCodeBtn != null) {
                    dialogModifyAlipayCodeBtn.setText("重新获取");
                    dialogModifyAlipayCodeBtn.setEnabled(true);
                    // Resending is re-enabled only when the countdown finishes, with a different
                    // color from the one used while counting.
                    dialogModifyAlipayCodeBtn.setTextColor(Color.parseColor("#2bb0f8"));
                }
            }

            @Override
            public void init() {
                if (dialogModifyAlipayCodeBtn != null) {
                    dialogModifyAlipayCodeBtn.setEnabled(false);
                }

            }
        }.start();
    }

    @OnClick({R.id.dialog_modify_alipay_code_btn, R.id.dialog_modify_alipay_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_modify_alipay_code_btn:
                // Success needs no handling here; a network failure shows a generic toast, and a
                // non-success status shows the server's message.
                HttpHelper.getInstance().loadServer(APIManager.getModifyAliapyMobileCode(alipay), null, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse bean) {

                    }

                    @Override
                    public void onFail(Throwable throwable, String tag) {
                        ToastUtil.show(R.string.net_work_bad);

                    }

                    @Override
                    protected void otherStatus(String tag, BaseResponse bean, BaseResponse errorBean) {
                        super.otherStatus(tag, bean, errorBean);
                        ToastUtil.show("" + bean.getMessage());
                    }

                    @Override
                    protected void presenterDestroy(String tag, BaseResponse bean) {
                        // Restarting the countdown locks the resend button again for another 60
                        // seconds.
                        countTime();
                    }
                });

                break;
            case R.id.dialog_modify_alipay_confirm_btn:
                // The code is checked again here because updateAlipayBtn never disables the
                // confirm button.
                String code = dialogModifyAlipayCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }

                // All handling of the result happens in presenterDestroy; the other callbacks add
                // nothing beyond the base behavior.
                HttpHelper.getInstance().loadServer(APIManager.modifyAlipay(alipay, code), null, new LoadListener<ModifyAlipayEntity>() {
                    @Override
                    public void onSuccess(String tag, ModifyAlipayEntity bean) {

                    }

                    @Override
                    public void onFail(Throwable throwable, String tag) {

                    }

                    @Override
                    protected void otherStatus(String tag, ModifyAlipayEntity bean, BaseResponse errorBean) {
                        super.otherStatus(tag, bean, errorBean);

                    }

                    @Override
                    protected void presenterDestroy(String tag, ModifyAlipayEntity bean) {
                        // The server message is shown before isSuccess is checked, so it appears
                        // for both success and failure responses.
                        ToastUtil.show("" + bean.getMessage());
                        if (bean.isSuccess()) {
                            // The cached status is updated only if one exists; when it is null,
                            // nothing is written back, but the listener is still called.
                            WithdrawStatusBean withdrawStatusBean = WithdrawHelper.getInstance().getWithdrawStatus();
                            if (withdrawStatusBean != null) {
                                withdrawStatusBean.setChangeAlipay(bean.getData().getChangeAlipay());
                                withdrawStatusBean.setAlipay(bean.getData().getAlipay());
                                withdrawStatusBean.setAlipayShow(bean.getData().getAlipayShow());
                                // Writes the modified bean back so later readers of WithdrawHelper
                                // see the new values.
                                WithdrawHelper.getInstance().setWithdrawStatus(withdrawStatusBean);
                            }
                            if (listener != null) {
                                listener.onModifyAlipayListener(bean.getData().getAlipay());
                            }
                        }
                    }
                });

                break;
        }
    }

    /**
     * Receives the `alipay` value from the response data, not the value passed to setParam.
     */
    public interface OnModifyAlipayListener {
        void onModifyAlipayListener(String alipay);
    }
}
