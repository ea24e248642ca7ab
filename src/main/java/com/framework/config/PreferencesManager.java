/*
 * Hands out SharedPreferences instances cached per file name, with null or an empty name meaning
 * the default preferences file.
 */
package com.framework.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 主要针对SharedPreference 对各个PreferencesFile管理
 */

public class PreferencesManager {

    static ConcurrentHashMap<String, SharedPreferences> preferenceCache = new ConcurrentHashMap<>();

    public static SharedPreferences getPreference(Context context) {
        return getPreference(context, null);
    }

    public static SharedPreferences getPreference(Context context, String fileName) {
        SharedPreferences preferences;
        if (fileName == null) {
            // Null is normalised to "" because ConcurrentHashMap rejects null keys.
            fileName = "";
        }
        preferences = preferenceCache.get(fileName);

        if (preferences == null) {
            if (TextUtils.isEmpty(fileName)) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                // The context is used only the first time a name is requested; later calls are
                // served from the cache.
                preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            }
            // putIfAbsent keeps the first instance stored, so threads racing on the same name all
            // return one object.
            SharedPreferences older = preferenceCache.putIfAbsent(fileName, preferences);
            if (older != null) {
                preferences = older;
            }
        }
        return preferences;
    }
}
