/*
 * Shows centred toasts through one lazily created singleton that reuses a single Toast and
 * inflates its custom content view again on each call. Text toasts first check the notification
 * setting of the top activity. When notifications are off, or the check throws, they fall back to
 * that activity's own showToast. The application context is read when the class loads, so
 * Application.context must be set before first use.
 */
package com.syroria.app.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.manager.ActivityManager;

public class ToastUtil {
    private static Context context = Application.context;
    /**
     * volatile lets the double-checked locking in checkInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ToastUtil instance;
    private Toast toast;

    public static void show(int resId) {
        checkInstance().showToast(resId);
    }

    private void showToast(int resId) {
        // The Toast is created once and reused; each call gives it a newly inflated view, so the
        // newest message replaces the earlier content.
        if (toast == null) {
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        View view = View.inflate(context, R.layout.toast_content, null);
        TextView textView = (TextView) view.findViewById(R.id.custom_toast_layout_text);
        textView.setText(resId);
        toast.setView(view);
        toast.show();
    }

    /**
     * 展示 supportToast
     * 在系统没有开启系统通知权限的时候 则不走本地的Toast 只走support包
     * @param text
     */
    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The notification setting decides the path because system toasts may be suppressed while
        // app notifications are disabled. A null activity makes from() fail, and the catch then
        // shows nothing.
        BaseActivity activity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
            boolean notificationsEnabled = manager.areNotificationsEnabled();
            LogUtil.i("ToastUtil", "notificationsEnabled:" + notificationsEnabled);
            if (notificationsEnabled) {
                checkInstance().showToast(text, Toast.LENGTH_SHORT);
            } else {
                if (activity != null) {
                    activity.showToast(text);
                }
            }
        } catch (Exception e) {
            if (activity != null) {
                activity.showToast(text);
            }
        }
    }

    public static void show(String msg, int length) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        checkInstance().showToast(msg, length);
    }

    private void showToast(String msg, int length) {
        // The duration is set only when the Toast is first created. Later calls with another
        // length keep the first duration, and if the resId path created the Toast first, it stays
        // LENGTH_SHORT.
        if (toast == null) {
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setDuration(length);
        }
        View view = View.inflate(context, R.layout.toast_content, null);
        TextView textView = (TextView) view.findViewById(R.id.custom_toast_layout_text);
        textView.setText(msg);
        toast.setView(view);
        toast.show();
    }

    /**
     * Double-checked locking: the read outside the lock covers the usual case, and the second read
     * inside the lock stops two threads from each creating an instance.
     */
    private static ToastUtil checkInstance() {
        ToastUtil inst = instance;
        if (inst == null) {
            synchronized (ToastUtil.class) {
                inst = instance;
                if (inst == null) {
                    instance = inst = new ToastUtil();
                }
            }
            return inst;
        } else {
            return inst;
        }
    }
}
