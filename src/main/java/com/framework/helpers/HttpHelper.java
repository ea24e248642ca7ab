package com.framework.helpers;

import android.text.TextUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * http 请求地址工具
 */
public class HttpHelper {

    /**
     * 把参数拼到 url 后面，例如 ("a/list.html", {n=10, id=3}) 得到 "a/list.html?id=3&n=10"。
     * 参数按键名排序，null 键与值被略过，File 与 byte[] 值不拼入；url 已含 "?" 时以 "&" 连接。
     *
     * @param shouldEncodeUrl true 时键和值做 UTF-8 URL 编码
     */
    public static String getUrlWithQueryString(boolean shouldEncodeUrl, String url, Map<String, Object> params) {
        if (url == null) {
            url = "";
        }
        String query = getQueryString(shouldEncodeUrl, params);
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * 按键名排序的 "k1=v1&k2=v2"
     */
    public static String getQueryString(boolean shouldEncode, Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof File || value instanceof byte[]) {
                continue;
            }
            sorted.put(entry.getKey(), value);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            builder.append(shouldEncode ? encode(key) : key);
            builder.append('=');
            builder.append(shouldEncode ? encode(value) : value);
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
