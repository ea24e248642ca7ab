package com.syroria.app.helper.pay.alipay;

import android.app.Activity;
import android.util.Log;

/**
 * Pays an Alipay order of the 4399 payment flow (order parameters and their signature) on the
 * thread that runs it. Payment is not part of this build: no payment service is reached and every
 * order answers payError, i.e. not paid.
 */
public class AliPayV212 implements Runnable {

    private static final String TAG = "AliPayV212";

    public interface PayCallBack {
        void paySuccess();

        void payError();
    }

    private final String params;
    private final String sign;
    private final Activity activity;
    private final PayCallBack callBack;

    public AliPayV212(String params, String sign, Activity activity, PayCallBack callBack) {
        this.params = params;
        this.sign = sign;
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        Log.i(TAG, "Alipay not available, order not paid");
        if (callBack != null) {
            callBack.payError();
        }
    }
}
