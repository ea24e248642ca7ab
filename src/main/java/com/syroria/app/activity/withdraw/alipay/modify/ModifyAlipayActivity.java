/*
 * Changes the bound Alipay account. The screen shows the current account from WithdrawHelper's
 * cached status, a highlighted note that it may be changed only once, and two entry fields that
 * restyle the button as they are edited. A valid click sends the request built by
 * APIManager.getModifyAliapyMobileCode. On a successful ModifyAlipayEntity, the phone-code dialog
 * is given the new account and the mobile number from the response. When that dialog calls back,
 * the screen closes and a ModifyAlipayEvent is posted on the default EventBus for other
 * subscribers.
 */
package com.syroria.app.activity.withdraw.alipay.modify;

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
import com.syroria.app.activity.withdraw.WithdrawStatusBean;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.klinker.android.link_builder.LinkBuilder;

import de.greenrobot.event.EventBus;

/*
 * 修改支付宝
 */
public class ModifyAlipayActivity extends ExtraBaseActivity<IBasePresenter> {
    @BindView(R.id.alipay_edit)
    EditText alipayEdit;
    @BindView(R.id.alipay_again_edit)
    EditText alipayAgainEdit;
    @BindView(R.id.alipay_btn)
    TextView alipayBtn;
    @BindView(R.id.tip_txt)
    TextView tipTxt;
    @BindView(R.id.alipay_txt)
    TextView alipayTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifyalipay;
    }

    @Override
    public IBasePresenter getPresenter() {
        // No presenter is supplied; the request goes straight through HttpHelper from the click
        // handler.
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("修改支付宝");
        // Both fields use the same watcher body, so the button style is recomputed after any
        // change to either field.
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

        // LinkBuilder applies the link style from LinkUtil.getDefaultLink, in color #ff4a52, to
        // the phrase inside the tip sentence. The phrase must match part of the sentence exactly
        // to be found.
        CharSequence text = LinkBuilder.from(self, "注意：支付宝账号只可修改1次，即修改后无法再次修改。")
                .addLink(LinkUtil.getDefaultLink("只可修改1次", "#ff4a52")).build();
        tipTxt.setText(text);

        // The current account is filled in only when a withdraw status is already cached;
        // otherwise alipayTxt keeps whatever the layout gives it.
        WithdrawStatusBean withdrawStatus = WithdrawHelper.getInstance().getWithdrawStatus();
        if (withdrawStatus != null) {
            alipayTxt.setText("" + withdrawStatus.getAlipayShow());
        }
    }

    /**
     * Changes only background and text color, and only checks that both trimmed fields are
     * non-empty; equality is checked on click.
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
        final String alipay = alipayEdit.getText().toString().trim();
        String againAlipay = alipayAgainEdit.getText().toString().trim();

        // The checks run in a fixed order: empty new account, empty repeat, then mismatch. Only
        // the first failing rule is shown, and nothing is sent unless all pass.
        if (TextUtils.isEmpty(alipay)) {
            ToastUtil.show("请输入新的支付宝账号");
        } else if (TextUtils.isEmpty(againAlipay)) {
            ToastUtil.show("请再次输入新的支付宝账号");
        } else if (!alipay.equals(againAlipay)) {
            ToastUtil.show("两次输入新的支付宝账号不一致");
        } else {
            // The final trimmed account is captured by the dialog setup below, so the dialog
            // receives exactly the value that passed the checks.
            HttpHelper.getInstance().loadServer(APIManager.getModifyAliapyMobileCode(alipay)
                    , null, new LoadListener<ModifyAlipayEntity>() {
                        @Override
                        public void onSuccess(String what, ModifyAlipayEntity entity) {
                            LogUtil.i(TAG, "onSuccess 222222");
                        }

                        @Override
                        protected void presenterDestroy(String what, ModifyAlipayEntity entity) {
                            LogUtil.i(TAG, "presenterDestroy 2222222");

                            // isSuccess decides between setting up the phone-code dialog and
                            // showing the server message; getData is read only on the success
                            // branch.
                            if (entity.isSuccess()) {
                                // The dialog receives the new account, the mobile number from
                                // ModifyAlipayBean, and a callback that runs when the dialog
                                // reports a result.
                                final ModifyAlipayPhoneCodeDialog dialog = new ModifyAlipayPhoneCodeDialog(self);
                                dialog.setParam(alipay, entity.getData().getMobile(), new ModifyAlipayPhoneCodeDialog.OnModifyAlipayListener() {
                                    @Override
                                    public void onModifyAlipayListener(String alipay) {
                                        // The dialog is dismissed and the soft keyboard hidden
                                        // before the activity finishes. The event is posted last
                                        // so other subscribers hear of the change once this screen
                                        // is closing.
                                        dialog.dismiss();
                                        closeSoftInput();
                                        finish();
                                        EventBus.getDefault().post(new ModifyAlipayEvent());
                                    }
                                });
                            } else {
                                ToastUtil.show("" + entity.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Throwable e, String type) {
                            LogUtil.i(TAG, "onFail 22222");
                        }

                        @Override
                        protected void otherStatus(String what, ModifyAlipayEntity entity, BaseResponse response) {
                            // The base handling runs first, and this override only adds a log
                            // line.
                            super.otherStatus(what, entity, response);
                            LogUtil.i(TAG, "otherStatus 22222");
                        }
                    });
        }
    }
}
