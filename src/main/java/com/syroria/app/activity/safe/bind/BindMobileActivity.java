/*
 * Lets the user bind a mobile number using a check code. Text watchers on both inputs restyle and
 * enable the get-code and commit buttons. Taps go through the presenter to the model, whose
 * network successes come back as getCodeSuccess or bindMobileSuccess. A sent code starts a
 * 60-second countdown that blocks new requests through isSendCode. A successful bind closes the
 * screen and may open an Alipay or WeChat withdraw screen, depending on WithdrawHelper state.
 */
package com.syroria.app.activity.safe.bind;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.safe.CountTimer;
import com.syroria.app.activity.withdraw.alipay.bind.BindAlipayActivity;
import com.syroria.app.activity.withdraw.wx.WithdrawWxActivity;
import com.syroria.app.activity.withdraw.wx.bind.BindWxActivity;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;

public class BindMobileActivity extends ExtraBaseActivity<IBindMobilePresenter> implements IBindMobileView {

    @BindView(R.id.safe_bind_mobile_phoneNumb_et)
    EditText safeBindMobilePhoneNumbEt;
    @BindView(R.id.safe_bind_mobile_checkCode_et)
    EditText safeBindMobileCheckCodeEt;
    @BindView(R.id.safe_bind_mobile_getCode_tv)
    TextView safeBindMobileGetCodeTv;
    @BindView(R.id.safe_bind_mobile_commit_tv)
    TextView safeBindMobileCommitTv;
    /**
     * True from the countdown's first tick until it finishes; while it is set, the get-code button
     * stays disabled and its taps are ignored.
     */
    private boolean isSendCode;
    /**
     * Caller tag from the "From" extra; the value "NoviceTaskActivity" stops bindMobileSuccess
     * from opening any follow-up screen.
     */
    private String from;
    private CountTimer countTimer;

    @Override protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override protected void init() {
        UmengUtil.settingBind();
        setNavTitle("绑定手机号");
        from = getIntent().getStringExtra("From");

        // Both watchers call setButtonBg after every edit, so the buttons are re-evaluated
        // whenever either field changes.
        safeBindMobileCheckCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonBg();
            }
        });

        safeBindMobilePhoneNumbEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonBg();
            }
        });

    }

    /**
     * Button states hinge on the phone field's raw length being exactly 11. At 11, get-code is
     * enabled unless a countdown runs, and commit is enabled only when the code field is not
     * empty. At any other length, commit is disabled and both buttons get the grey style; e.g. 10
     * digits plus a code still leaves commit disabled.
     */
    private void setButtonBg() {
        int length = safeBindMobilePhoneNumbEt.getText().length();
        if (length == 11) {
            if (!isSendCode)safeBindMobileGetCodeTv.setEnabled(true);
            else safeBindMobileGetCodeTv.setEnabled(false);
            // Only the enabled style is applied here; a disabled get-code button keeps the style
            // the countdown gave it.
            if (safeBindMobileGetCodeTv.isEnabled()) {
                safeBindMobileGetCodeTv.setBackgroundResource(R.drawable.shape_withdraw_btn_enable);
                safeBindMobileGetCodeTv.setTextColor(Color.parseColor("#ffffff"));
            }
            if (safeBindMobileCheckCodeEt.getText().length() != 0) {
                safeBindMobileCommitTv.setBackgroundResource(R.drawable.shape_withdraw_btn_enable);
                safeBindMobileCommitTv.setEnabled(true);
                safeBindMobileCommitTv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                safeBindMobileCommitTv.setEnabled(false);
                safeBindMobileCommitTv.setBackgroundResource(R.drawable.shape_withdraw_btn);
                safeBindMobileCommitTv.setTextColor(Color.parseColor("#babcc8"));
            }
        } else {
            safeBindMobileCommitTv.setEnabled(false);
            safeBindMobileGetCodeTv.setTextColor(Color.parseColor("#babcc8"));
            safeBindMobileGetCodeTv.setBackgroundResource(R.drawable.shape_withdraw_btn);
            safeBindMobileCommitTv.setBackgroundResource(R.drawable.shape_withdraw_btn);
        }

    }

    @Override protected IBindMobilePresenter getPresenter() {
        return new BindMobilePresenterImpl(this);
    }

    @OnClick({R.id.safe_bind_mobile_commit_tv, R.id.safe_bind_mobile_getCode_tv})
    public void onViewClicked(View view) {
        // Both values are trimmed before sending, while the length checks use the untrimmed text.
        String phone = safeBindMobilePhoneNumbEt.getText().toString().trim();
        String code = safeBindMobileCheckCodeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.safe_bind_mobile_commit_tv:
                presenter.bindMobile(phone, code);
                break;
            case R.id.safe_bind_mobile_getCode_tv:
                // Taps are ignored while a countdown runs, and a code is requested only for an
                // 11-character entry.
                if (isSendCode) return;
                if (safeBindMobilePhoneNumbEt.getText().length() == 11)
                    presenter.getCheckCode(phone);
                break;
        }
    }

    @Override public void getCodeSuccess() {
        ToastUtil.show("验证码发送成功");
        // The countdown runs 60 000 ms in 1 000 ms steps. Each tick shows the whole seconds left
        // by integer division, e.g. 45 300 ms left shows 45.
        countTimer = new CountTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // These checks guard against the button field being null by the time the timer
                // fires.
                if (safeBindMobileGetCodeTv != null) {
                    isSendCode = true;
                    safeBindMobileGetCodeTv.setText(millisUntilFinished / 1000 + "秒后重新获取");
                    safeBindMobileGetCodeTv.setEnabled(false);
                    safeBindMobileGetCodeTv.setTextColor(Color.parseColor("#babcc8"));
                    safeBindMobileGetCodeTv.setBackgroundResource(R.drawable.shape_withdraw_btn);
                }
            }
            @Override
            public void onFinish() {
                if (safeBindMobileGetCodeTv != null) {
                    isSendCode = false;

                    safeBindMobileGetCodeTv.setText("获取验证码");
                    safeBindMobileGetCodeTv.setEnabled(true);
                    // After the countdown, the enabled style returns only if the phone field still
                    // holds 11 characters.
                    if (safeBindMobilePhoneNumbEt.getText().length()==11){
                        safeBindMobileGetCodeTv.setBackgroundResource(R.drawable.shape_withdraw_btn_enable);
                        safeBindMobileGetCodeTv.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }

            @Override
            public void init() {
                if (safeBindMobileGetCodeTv != null) {
                    safeBindMobileGetCodeTv.setEnabled(false);
                }
            }
        };
        countTimer.start();

    }

    @Override public void bindMobileSuccess() {
        ToastUtil.show("绑定成功");
        // The screen is finished first; any follow-up activity is then started from it.
        finishActivity();
        if(!TextUtils.isEmpty(from)&&"NoviceTaskActivity".equals(from)){
            return;
        }

        // The Alipay status takes precedence, and with neither status set no screen opens. The
        // WeChat branch opens the withdraw screen when getBindWeixin is the string "true", and the
        // WeChat bind screen otherwise.
        if (WithdrawHelper.getInstance().getWithdrawStatus() != null) {
            BindAlipayActivity.start(self, BindAlipayActivity.class);
        } else if (WithdrawHelper.getInstance().getWithdrawWxStatus() != null) {
            if ("true".equals(WithdrawHelper.getInstance().getWithdrawWxStatus().getStatus().getBindWeixin()))
                WithdrawWxActivity.start(self, WithdrawWxActivity.class);
            else BindWxActivity.start(self, BindWxActivity.class);
        }

    }

    @Override public void onBackPressed() {
        // Clears both withdraw statuses that bindMobileSuccess reads, so leaving without binding
        // drops the pending withdraw route.
        super.onBackPressed();
        WithdrawHelper.getInstance().clearWithdrawStatus();
        WithdrawHelper.getInstance().clearWithdrawWxStatus();
    }

    @Override protected void onDestroy() {
        // Cancelling stops further ticks and onFinish from touching this screen after it is
        // destroyed.
        if (countTimer != null) countTimer.cancel();
        super.onDestroy();
    }
}
