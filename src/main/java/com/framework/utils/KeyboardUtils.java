package com.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class KeyboardUtils {

    private static InputMethodManager getManager(Context context) {
        if (context == null) {
            return null;
        }
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = getManager(context);
        if (manager == null || view == null) {
            return;
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏 Activity 当前焦点（或根视图）的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    /**
     * 隐藏软键盘；返回 false，便于直接作为触摸回调的返回值（不消费事件）
     */
    public static boolean hideKeyBoard(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) {
            hideKeyboard(activity);
        }
        return false;
    }

    public static void closeKeyBoard(Context context) {
        hideKeyBoard(context);
    }

    /**
     * 显示软键盘（作用于当前获得焦点的输入框）
     */
    public static void showKeyboard(Context context) {
        InputMethodManager manager = getManager(context);
        if (manager == null) {
            return;
        }
        Activity activity = findActivity(context);
        View focus = activity != null ? activity.getCurrentFocus() : null;
        if (focus != null) {
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
