package com.syroria.app.helper;

import android.util.Log;

import com.syroria.app.entity.Pay4399Entity;
import com.syroria.app.entity.Pay4399ResultEntity;

/**
 * Asks the 4399 payment service for the parameters of an order. Payment is not part of this
 * build: no payment service is reached and every request answers onFail.
 */
public class Pay4399Helper {

    private static final String TAG = "Pay4399Helper";

    public interface PayCallBack {
        void onSuccess(Pay4399ResultEntity response);

        void onFail();
    }

    private static volatile Pay4399Helper instance;

    public static Pay4399Helper getInstance() {
        if (instance == null) {
            synchronized (Pay4399Helper.class) {
                if (instance == null) {
                    instance = new Pay4399Helper();
                }
            }
        }
        return instance;
    }

    public void pay(String uri, Pay4399Entity.DataBean bean, String payType, PayCallBack callBack) {
        Log.i(TAG, "4399 payment not available, order not paid");
        if (callBack != null) {
            callBack.onFail();
        }
    }
}
