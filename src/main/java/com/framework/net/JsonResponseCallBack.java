/*
 * Turns raw string responses into JSON callbacks. A successful string body is parsed, then posted
 * through postRunnable either to the typed onSuccess with a JSONObject or to onFailure with a
 * JSONException. A failure without a body is posted to onFailure with a null body.
 * mResponseContent keeps the latest raw body and is cleared on failure.
 */
package com.framework.net;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json格式的返回处理类
 *
 */
public abstract class JsonResponseCallBack extends BaseResponseCallBack {

    /**
     * Holds the raw body of the latest success, and becomes "" after a failure.
     */
    protected String mResponseContent = "";


    @Override
    public void onSuccess(final int statusCode, final Map<String, String> headers,
                          final String response) {
        try {
            mResponseContent = response;
            final Object jsonResponse = parseJsonContent(response);
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Only a JSONObject reaches onSuccess. An array, a plain string or null from
                    // an empty body goes to onFailure. For example, "[1]" parses to a JSONArray
                    // and so fails.
                    if (jsonResponse instanceof JSONObject) {
                        onSuccess(statusCode, headers, (JSONObject) jsonResponse);
                    } else {
                        onFailure(statusCode, headers, response,
                                new JSONException("Response cannot be parsed as JSON Object data"));
                    }
                }
            });
        } catch (final JSONException ex) {
            // Text wrapped in braces that is still malformed throws from nextValue. The failure is
            // still delivered through postRunnable.
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    onFailure(statusCode, headers, response, ex);
                }
            });
        }
    }

    @Override
    public void onFailure(final int statusCode, final Map<String, String> headers, final Throwable
            error) {
        mResponseContent = "";
        postRunnable(new Runnable() {
            @Override
            public void run() {
                onFailure(statusCode, headers, null, error);
            }
        });
    }

    protected abstract void onSuccess(int statusCode, Map<String, String> headers, JSONObject
            response);

    protected abstract void onFailure(int statusCode, Map<String, String> headers, String
            jsonResponse, Throwable error);

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
    }

    /**
     * Returns null for empty input. Text wrapped in {} or [] goes through JSONTokener. A quoted
     * string returns its inner text. Anything else returns the trimmed text. For example, "
     * \"ok\" " yields ok, and "abc" yields "abc".
     */
    private Object parseJsonContent(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        Object json = null;
        jsonString = jsonString.trim();
        if ((jsonString.startsWith("{") && jsonString.endsWith("}"))
                || (jsonString.startsWith("[") && jsonString.endsWith("]"))) {
            json = new JSONTokener(jsonString).nextValue();
        } else if (jsonString.startsWith("\"") && jsonString.endsWith("\"")) {
            // Only the outer quotes are removed; escape sequences inside stay as they are.
            json = jsonString.substring(1, jsonString.length() - 1);
        }

        if (json == null) {
            json = jsonString;
        }

        return json;
    }
}
