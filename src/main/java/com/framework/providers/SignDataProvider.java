package com.framework.providers;

import com.framework.utils.StringUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 需要签名的接口：子类在 buildSignRequestParams 中给出参与签名的参数，
 * 这些参数按键名排序后以 "k1=v1&k2=v2" 拼接，其 MD5 作为 "sign" 参数一起发送
 */
public abstract class SignDataProvider extends NetworkDataProvider {

    public static final String SIGN_KEY = "sign";

    protected abstract void buildSignRequestParams(String url, Map<String, String> signParams);

    @Override
    protected void buildRequestParams(String url, Map requestParams) {
        TreeMap<String, String> signParams = new TreeMap<>();
        buildSignRequestParams(url, signParams);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : signParams.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(value);
            requestParams.put(entry.getKey(), value);
        }
        requestParams.put(SIGN_KEY, StringUtils.md5(builder.toString()));
    }
}
