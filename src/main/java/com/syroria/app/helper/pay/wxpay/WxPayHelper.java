package com.syroria.app.helper.pay.wxpay;

import android.app.Activity;
import android.util.Log;

import com.syroria.app.entity.PayEntity;
import com.syroria.app.event.BaseEvent;

import de.greenrobot.event.EventBus;

/**
 * WeChat Pay. Payment is not part of this build and WeChat is never there: every order ends
 * unpaid, reported as the "wx_pay_error" event the recharge screen listens for.
 */
public class WxPayHelper {

    private static final String TAG = "WxPayHelper";

    private static volatile WxPayHelper instance;

    public static WxPayHelper getInstance() {
        if (instance == null) {
            synchronized (WxPayHelper.class) {
                if (instance == null) {
                    instance = new WxPayHelper();
                }
            }
        }
        return instance;
    }

    public void payWx(Activity activity, PayEntity.DataBean.WXPayBean wxpay) {
        Log.i(TAG, "WeChat Pay not available, order not paid");
        EventBus.getDefault().post(new BaseEvent<>("wx_pay_error"));
    }
}
