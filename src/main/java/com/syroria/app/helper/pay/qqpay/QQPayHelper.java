package com.syroria.app.helper.pay.qqpay;

import android.app.Activity;
import android.util.Log;

import com.syroria.app.entity.PayEntity;
import com.syroria.app.event.BaseEvent;

import de.greenrobot.event.EventBus;

/**
 * QQ Wallet pay. Payment is not part of this build: every order ends unpaid, reported as the
 * "qq_pay_error" event the recharge screen listens for.
 */
public class QQPayHelper {

    private static final String TAG = "QQPayHelper";

    private static volatile QQPayHelper instance;

    public static QQPayHelper getInstance() {
        if (instance == null) {
            synchronized (QQPayHelper.class) {
                if (instance == null) {
                    instance = new QQPayHelper();
                }
            }
        }
        return instance;
    }

    public void payQQ(Activity activity, PayEntity.DataBean.QPAYBean qpay) {
        Log.i(TAG, "QQ Wallet not available, order not paid");
        EventBus.getDefault().post(new BaseEvent<>("qq_pay_error"));
    }
}
