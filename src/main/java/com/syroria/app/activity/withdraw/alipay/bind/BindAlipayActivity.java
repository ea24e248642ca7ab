/*
 * Binds an Alipay account. The user types the account twice, and each edit to either field
 * restyles the submit button. A click checks both entries before sending one request built by
 * APIManager.bindAlipay through HttpHelper. The listener's presenterDestroy callback handles the
 * reply: it shows the server message, closes this screen, and opens WithdrawActivity when
 * WithdrawHelper holds a cached withdraw status.
 */
package com.syroria.app.activity.withdraw.alipay.bind;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.withdraw.WithdrawActivity;
import com.syroria.app.activity.withdraw.WithdrawStatusBean;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

public class BindAlipayActivity extends ExtraBaseActivity<IBasePresenter> {
    @BindView(R.id.alipay_btn)
    TextView alipayBtn;
    @BindView(R.id.alipay_edit)
    EditText alipayEdit;
    @BindView(R.id.alipay_again_edit)
    EditText alipayAgainEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindalipay;
    }

    @Override
    public IBasePresenter getPresenter() {
        // No presenter is supplied; the request goes straight through HttpHelper from the click
        // handler.
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("绑定支付宝");
        // Both fields use the same watcher body, so the button style is recomputed after any
        // change to either field. Only afterTextChanged does any work.
        alipayEdit.addTextChangedListener(new TextWatcher() {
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

        alipayAgainEdit.addTextChangedListener(new TextWatcher() {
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

    /**
     * Changes only the background and text color, not the enabled state, so onViewClicked repeats
     * the checks itself. Equality is not tested here: "abc" and "abd" give the enabled style, and
     * the click then reports the mismatch.
     */
    private void updateAlipayBtn() {
        String alipay = alipayEdit.getText().toString().trim();
        String againAlipay = alipayAgainEdit.getText().toString().trim();

        if (TextUtils.isEmpty(alipay) || TextUtils.isEmpty(againAlipay)) {
            alipayBtn.setBackgroundResource(R.drawable.shape_withdraw_btn);
            alipayBtn.setTextColor(Color.parseColor("#babcc8"));
        } else {
            alipayBtn.setBackgroundResource(R.drawable.shape_withdraw_btn_enable);
            alipayBtn.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @OnClick(R.id.alipay_btn)
    public void onViewClicked() {
        // Both entries are trimmed before use, so " abc " and "abc" count as equal and "abc" is
        // what gets sent.
        final String alipay = alipayEdit.getText().toString().trim();
        String againAlipay = alipayAgainEdit.getText().toString().trim();

        // The checks run in a fixed order: empty first entry, then empty second entry, then
        // mismatch. Only the first failing rule is shown, and no request is made until all three
        // pass.
        if (TextUtils.isEmpty(alipay)) {
            ToastUtil.show("请输入支付宝账号");
        } else if (TextUtils.isEmpty(againAlipay)) {
            ToastUtil.show("请再次输入支付宝账号");
        } else if (!alipay.equals(againAlipay)) {
            ToastUtil.show("两次输入支付宝账号不一致");
        } else {
            HttpHelper.getInstance().loadServer(APIManager.bindAlipay(alipay), null, new LoadListener<BaseResponse>() {
                @Override
                public void onSuccess(String what, BaseResponse entity) {
                    // onSuccess only logs; the visible outcome comes from presenterDestroy below.
                    LogUtil.i(TAG, "onSuccess 222222");
                }

                @Override
                protected void presenterDestroy(String what, BaseResponse entity) {
                    LogUtil.i(TAG, "presenterDestroy 2222222");

                    // The server message is shown before the finishing check, so it appears even
                    // when the screen is already closing.
                    ToastUtil.show("" + entity.getMessage());
                    // Returns early when the activity is already finishing, so it is neither
                    // finished again nor used as the context for starting WithdrawActivity.
                    if (self.isFinishing()) return;
                    finishActivity();
                    // WithdrawActivity is started only when WithdrawHelper has a cached withdraw
                    // status.
                    WithdrawStatusBean withdrawStatus = WithdrawHelper.getInstance().getWithdrawStatus();
                    if (withdrawStatus != null)
                        WithdrawActivity.start(self, WithdrawActivity.class);
                }

                @Override
                public void onFail(Throwable e, String type) {
                    LogUtil.i(TAG, "onFail 22222");
                }

                @Override
                protected void otherStatus(String what, BaseResponse entity, BaseResponse response) {
                    // The base handling runs first, so whatever LoadListener does for other
                    // statuses is kept; this override only adds a log line.
                    super.otherStatus(what, entity, response);
                    LogUtil.i(TAG, "otherStatus 22222");
                }
            });
        }
    }
}
