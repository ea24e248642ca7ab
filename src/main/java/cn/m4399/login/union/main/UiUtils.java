/*
 * Small helpers for the login window. getTextColor prefers a colour string stored as the view's
 * tag, e.g. "#FF0000", and falls back to the view's default text colour when the tag is absent or
 * cannot be parsed. getAppName returns the configured app name text and loads the configured
 * string resource only when that text is empty.
 */
package cn.m4399.login.union.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import app.gamedetail.AuthUiConfig;
import app.gamedetail.SdkUtils;

public class UiUtils {
    /**
     * 获得 TextView 文本颜色，若预先通过 text tag 进行了设置，则优先使用 tag 中属性
     *
     * @param text 要获取颜色的文本控件
     * @return 颜色值
     */
    public static int getTextColor(TextView text) {
        // A tag that is not a String throws ClassCastException here, outside the try.
        String color = (String) text.getTag();
        if (color != null) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text.getTextColors().getDefaultColor();
    }

    public static String getAppName(AuthUiConfig uiConfig) {
        // 从代码中获取
        String appName = uiConfig.appNameText();
        if (TextUtils.isEmpty(appName)) {
            // 从资源文件中获取
            return SdkUtils.getContext()
                    .getResources()
                    .getString(uiConfig.appNameRes());
        }
        return appName;
    }
}
