package com.framework.utils;

import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

/**
 * 安全读取 Intent/Bundle 中的值（反序列化异常时返回默认值）
 */
public class BundleUtils {

    public static String getString(Intent intent, String key) {
        if (intent == null || key == null) {
            return null;
        }
        try {
            return intent.getStringExtra(key);
        } catch (Throwable e) {
            Timber.w(e);
            return null;
        }
    }

    public static String getString(Bundle bundle, String key) {
        if (bundle == null || key == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (Throwable e) {
            Timber.w(e);
            return null;
        }
    }
}
