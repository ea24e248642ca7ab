package com.framework.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * JSON 读写工具：缺少的键、类型不符或 null 的 JSON 都返回默认值，不抛异常。
 * 取对象和数组时返回空对象/空数组而不是 null。
 */
public class JSONUtils {

    public static JSONObject parseJSONObjectFromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Timber.w(e);
            return new JSONObject();
        }
    }

    public static String getString(String key, JSONObject json) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public static String getString(int index, JSONArray array) {
        if (array == null || index < 0 || index >= array.length() || array.isNull(index)) {
            return "";
        }
        return array.optString(index, "");
    }

    public static int getInt(String key, JSONObject json) {
        return getInt(key, json, 0);
    }

    public static int getInt(String key, JSONObject json, int defaultValue) {
        if (json == null || key == null || !json.has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            return NumberUtils.toInt((String) value, defaultValue);
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        return defaultValue;
    }

    public static long getLong(String key, JSONObject json) {
        return getLong(key, json, 0L);
    }

    public static long getLong(String key, JSONObject json, long defaultValue) {
        if (json == null || key == null || !json.has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            return NumberUtils.toLong((String) value, defaultValue);
        }
        return defaultValue;
    }

    public static boolean getBoolean(String key, JSONObject json) {
        return getBoolean(key, json, false);
    }

    /**
     * true/false，也接受数字（非 0 为 true）与字符串 "true"/"false"/"1"/"0"
     */
    public static boolean getBoolean(String key, JSONObject json, boolean defaultValue) {
        if (json == null || key == null || !json.has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                return false;
            }
        }
        return defaultValue;
    }

    public static JSONObject getJSONObject(String key, JSONObject json) {
        if (json == null || key == null) {
            return new JSONObject();
        }
        Object value = json.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            return parseJSONObjectFromString((String) value);
        }
        return new JSONObject();
    }

    public static JSONObject getJSONObject(int index, JSONArray array) {
        if (array == null || index < 0 || index >= array.length()) {
            return new JSONObject();
        }
        Object value = array.opt(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            return parseJSONObjectFromString((String) value);
        }
        return new JSONObject();
    }

    public static JSONArray getJSONArray(String key, JSONObject json) {
        if (json == null || key == null) {
            return new JSONArray();
        }
        Object value = json.opt(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return new JSONArray((String) value);
            } catch (JSONException e) {
                return new JSONArray();
            }
        }
        return new JSONArray();
    }

    /**
     * 写入一个值；json 或 key 为 null 时不做任何事
     */
    public static void putObject(String key, Object value, JSONObject json) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Timber.w(e);
        }
    }
}
