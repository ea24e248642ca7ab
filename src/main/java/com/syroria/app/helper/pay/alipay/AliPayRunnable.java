package com.syroria.app.helper.pay.alipay;

import android.app.Activity;
import android.util.Log;

/**
 * Pays an Alipay order (the signed order string from the server) on the thread that runs it.
 * Payment is not part of this build: no payment service is reached and every order answers
 * payError, i.e. not paid.
 */
public class AliPayRunnable implements Runnable {

    private static final String TAG = "AliPayRunnable";

    public interface PayCallBack {
        void paySuccess();

        void payError();
    }

    private final String orderInfo;
    private final Activity activity;
    private final PayCallBack callBack;

    public AliPayRunnable(String orderInfo, Activity activity, PayCallBack callBack) {
        this.orderInfo = orderInfo;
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
