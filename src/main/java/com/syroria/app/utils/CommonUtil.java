package com.syroria.app.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syroria.app.Application;
import com.syroria.lib_utils.utils.ClipboardUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Properties;

public class CommonUtil {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * Hides the soft keyboard of the activity's focused window.
     */
    public static void hideSoftInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) {
            view = ((Activity) context).getWindow().getDecorView();
        }
        hideSoftInput(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the soft keyboard after delay milliseconds.
     */
    public static void hideSoftInput(final Context context, final View view, long delay) {
        if (delay <= 0) {
            hideSoftInput(context, view);
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftInput(context, view);
            }
        }, delay);
    }

    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Shows the soft keyboard for view after delay milliseconds.
     */
    public static void showSoftInput(final Context context, final View view, long delay) {
        if (delay <= 0) {
            showSoftInput(context, view);
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(context, view);
            }
        }, delay);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The class name of the activity on top of this app's task, or "" when it is unknown.
     */
    public static String getTopActivity() {
        try {
            android.app.ActivityManager am = (android.app.ActivityManager) Application.context.getSystemService(Context.ACTIVITY_SERVICE);
            List<android.app.ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName top = tasks.get(0).topActivity;
                if (top != null) {
                    return top.getClassName();
                }
            }
        } catch (Exception e) {
            LogUtil.e("CommonUtil", "getTopActivity: " + e);
        }
        return "";
    }

    /**
     * True when called again within 500 ms of the last call.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * Whether the app's channel is the given one.
     */
    public static boolean judgeChannel(String channel) {
        return channel != null && channel.equals(DeviceUtil.getChannel());
    }

    public static void copy2clipboard(Context context, String text) {
        ClipboardUtils.Companion.copy2clipboard(context, text);
    }

    /**
     * Stores key=value in the properties file at path (creating it), keeping its other entries.
     */
    public static void saveAsFileWriter(String path, String key, String value) {
        File file = new File(path);
        Properties properties = new Properties();
        try {
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } else if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            properties.setProperty(key, value == null ? "" : value);
            FileOutputStream out = new FileOutputStream(file);
            try {
                properties.store(out, null);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            LogUtil.e("CommonUtil", "saveAsFileWriter: " + e);
        }
    }

    /**
     * Reads key from the properties file at path; "" when absent.
     */
    static String readFromFile(String path, String key) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        Properties properties = new Properties();
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return "";
        }
        return properties.getProperty(key, "");
    }
}
