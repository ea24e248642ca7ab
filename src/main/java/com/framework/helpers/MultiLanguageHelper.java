package com.framework.helpers;

import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;

import java.util.Locale;

/**
 * 客户端显示语言
 */
public class MultiLanguageHelper {

    /**
     * 当前语言：设置 DISPLAY_LANGUAGE 中保存的值，未设置时为系统语言（如 "zh"、"th"）
     */
    public static String getLanguage() {
        String language = null;
        try {
            language = Config.getValue(SysConfigKey.DISPLAY_LANGUAGE);
        } catch (Throwable e) {
            language = null;
        }
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        return language == null ? "" : language;
    }

    /**
     * 当前语言是否为泰语
     */
    public static boolean isThai() {
        String language = getLanguage().toLowerCase(Locale.ENGLISH);
        return language.equals("th") || language.startsWith("th_") || language.startsWith("th-");
    }
}
