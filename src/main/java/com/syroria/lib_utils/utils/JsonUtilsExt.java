/*
 * Extra JSON helpers on top of JSONUtils: building an object from alternating key and value
 * arguments, putting into arrays, reading a raw value, and copying the keys of a JSON string into
 * a map or another object. Each helper returns early on null input, and JSON exceptions are logged
 * rather than thrown.
 */
package com.syroria.lib_utils.utils;

import android.text.TextUtils;

import com.framework.utils.JSONUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonUtilsExt extends JSONUtils {
    private static final String TAG = "JSONUtils";

    public static JSONObject easyComposeJson(Object... keyValue) {
        if (keyValue == null)
            return null;

        // An odd count cannot form pairs, e.g. ("a", 1, "b") returns null.
        if (keyValue.length % 2 != 0) {
            Timber.tag(TAG).e("not pairs");
            return null;
        }

        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValue.length; i++) {
            Object key = keyValue[i];
            // The pre-increment consumes the value and the loop step moves to the next key, e.g.
            // ("a", 1, null, 2, "c", 3) gives {"a":1,"c":3}; a null key skips its pair.
            Object value = keyValue[++i];
            if (key == null)
                continue;

            try {
                body.put(key.toString(), value);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return body;

    }

    public static void putObject(int index, Object obj, JSONArray jsonArray) {
        if (jsonArray != null) {
            try {
                // An index past the end pads the array with nulls up to that position.
                jsonArray.put(index, obj);
            } catch (JSONException e) {
                Timber.w(e);
            }
        }
    }

    public static void putObject(Object obj, JSONArray jsonArray) {
        if (jsonArray != null) {
            try {
                jsonArray.put(jsonArray.length(), obj);
            } catch (JSONException e) {
                Timber.w(e);
            }
        }
    }

    public static Object get(String key, JSONObject jsonObject) {
        if (jsonObject == null || TextUtils.isEmpty(key))
            return null;

        try {
            // A missing key throws JSONException, which is logged and turned into null.
            return jsonObject.get(key);
        } catch (JSONException e) {
            Timber.w(e);
        }
        return null;

    }

    public static void addJSONObjStrToHashMap(String jsonObjStr, HashMap<String, Object> params) {
        if (TextUtils.isEmpty(jsonObjStr)) {
            return;
        }
        if (params == null) {
            return;
        }
        JSONObject tmpObject = parseJSONObjectFromString(jsonObjStr);
        Iterator<String> itr = tmpObject.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            // Values keep their JSON types here, while the String variant below converts each one
            // through getString.
            params.put(key, get(key, tmpObject));
        }
    }

    public static void addJSONObjStrToHashMapString(String jsonObjStr, HashMap<String, String> params) {
        if (TextUtils.isEmpty(jsonObjStr)) {
            return;
        }
        if (params == null) {
            return;
        }
        JSONObject tmpObject = parseJSONObjectFromString(jsonObjStr);
        Iterator<String> itr = tmpObject.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            params.put(key, getString(key, tmpObject));
        }
    }

    public static void addJSONObjStrToOtherJSON(String jsonObjStr, JSONObject data) {
        if (TextUtils.isEmpty(jsonObjStr)) {
            return;
        }
        if (data == null) {
            return;
        }
        JSONObject tmpObject = parseJSONObjectFromString(jsonObjStr);
        Iterator<String> itr = tmpObject.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            // Each value is copied in its string form through the inherited putObject.
            putObject(key, getString(key, tmpObject), data);
        }

    }

}
