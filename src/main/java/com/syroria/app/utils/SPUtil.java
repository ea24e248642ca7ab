package com.syroria.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syroria.app.Application;

/**
 * Settings of the older screens, kept in the app's SharedPreferences file "syroria_sp".
 */
public class SPUtil {

    private static final String SP_NAME = "syroria_sp";

    private static SharedPreferences sp() {
        return Application.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
