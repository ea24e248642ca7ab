/*
 * Every toast made through the constructor or either makeText passes through hookToast before it
 * is returned. The two reflective fields are resolved once in the static initializer; if that
 * fails they stay null, replaceToastHandler throws and catches, and the caller gets an unmodified
 * toast.
 */
package com.syroria.lib_utils.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Wraps the internal handler of a toast on api 24 and 25 (7.0.x and 7.1.x) via reflection,
 * so that exceptions thrown while dispatching its messages are swallowed.
 */
public class ToastCompat {

    private Toast toast;

    /**
     * Null on every other API level.
     */
    private static Field toastTnField;
    private static Field toastHandlerField;

    public ToastCompat(Context context) {
        toast = new Toast(context);
        hookToast(toast);
    }

    public Toast getToast() {
        return toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        hookToast(toast);
        return toast;
    }

    public static Toast makeText(Context context, int resourceText, int duration) {
        Toast toast = Toast.makeText(context, resourceText, duration);
        hookToast(toast);
        return toast;
    }

    private static void hookToast(Toast toast) {
        if (Build.VERSION.SDK_INT <= 25 && Build.VERSION.SDK_INT > 23) { // api 24 and 25 only
            replaceToastHandler(toast);
        }
    }

    /**
     * Replaces the handler of the toast's TN with a {@link SafeToastHandler}.
     */
    private static void replaceToastHandler(Toast toast) {
        // Any exception here leaves the toast with its own handler.
        try {
            Object tn = toastTnField.get(toast);
            Handler preHandler = (Handler) toastHandlerField.get(tn);
            // The replacement wraps the old handler, so messages still reach the original
            // handleMessage.
            toastHandlerField.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {

        }
    }

    /**
     * Built with Handler's no-argument constructor, so it uses the looper of the thread that
     * creates the toast; for a message without a callback, dispatchMessage calls handleMessage,
     * which forwards to the wrapped handler inside the try.
     */
    public static class SafeToastHandler extends Handler {

        private Handler wrappedHandler;

        public SafeToastHandler(Handler wrappedHandler) {
            this.wrappedHandler = wrappedHandler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // exceptions from the toast are ignored
            }
        }

        @Override
        public void handleMessage(Message msg) {
            wrappedHandler.handleMessage(msg);
        }
    }

    static {
        // Runs when the class loads, before any hookToast call, with the same version range that
        // hookToast checks.
        if (Build.VERSION.SDK_INT <= 25 && Build.VERSION.SDK_INT > 23) {
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField.setAccessible(true);
            } catch (Exception e) {

            }
        }
    }
}
