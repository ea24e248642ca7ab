/*
 * Receives the result of a QQ payment. onCreate and onNewIntent pass the incoming intent to the
 * open-pay API, which calls back onOpenResponse. A pay response is logged and announced on the
 * default EventBus as a BaseEvent tagged success or error. Every path, including a null or non-pay
 * response, finishes the screen, and the activity has no presenter or setup of its own.
 */
package com.syroria.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syroria.app.R;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import de.greenrobot.event.EventBus;

public class QQPayActivity extends ExtraBaseActivity implements IOpenApiListener  {


    /**
     * Set in onCreate; onNewIntent relies on it being non-null by then.
     */
    IOpenApi openApi;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qq_pay;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the launch intent and calls onOpenResponse on this listener.
        openApi = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
        openApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the newest launch before that intent is parsed.
        setIntent(intent);
        openApi.handleIntent(intent, this);

    }

    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        if (baseResponse == null) {
            finishActivity();
            return;
        }
        if (baseResponse instanceof PayResponse) {
            PayResponse payResponse = (PayResponse) baseResponse;
            // Used only for logging; fields are joined by concatenation, so a null field shows as
            // "null".
            String response = " apiName:" + payResponse.apiName + " serialnumber:" + payResponse.serialNumber + " isSucess:" + payResponse.isSuccess() + " retCode:" + payResponse.retCode + " retMsg:" + payResponse.retMsg;
            // On success, payments routed through WeChat add nothing to the log, while wallet
            // payments append their transaction details.
            if (payResponse.isSuccess()) {
                //QQ支付成功，做相应的处理
                if (payResponse.isPayByWeChat()) {
                    //微信支付
                } else {
                    //QQ钱包支付
                    response += " transactionId:" + payResponse.transactionId + " payTime:" + payResponse.payTime + " callbackUrl:" + payResponse.callbackUrl + " totalFee:" + payResponse.totalFee + " spData:" + payResponse.spData;
                }
                LogUtil.i(TAG, "qq支付成功");
                LogUtil.i(TAG, "payResponse:"+response);
                // Listeners tell success from failure only by the tag string; no payment data
                // travels with the event.
                EventBus.getDefault().post(new BaseEvent<>("qq_pay_success"));

                finishActivity();
            } else {
                //QQ支付失败，做相应的处理
                LogUtil.i(TAG, "payResponse:"+response);
                LogUtil.i(TAG, "qq支付失败");
                EventBus.getDefault().post(new BaseEvent<>("qq_pay_error"));
                finishActivity();
            }
        } else {
            finishActivity();
        }
    }


}
