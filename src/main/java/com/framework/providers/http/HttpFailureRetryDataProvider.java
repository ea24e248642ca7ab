package com.framework.providers.http;

import android.text.TextUtils;

import com.framework.net.ILoadPageEventListener;
import com.framework.providers.NetworkDataProvider;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 重新发起一次之前失败的接口请求
 */
public class HttpFailureRetryDataProvider extends NetworkDataProvider {
    private String url;
    /**
     * 形如 "a=1&b=2" 的参数串
     */
    private String params;
    private int method;
    private int apiType;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }

    @Override
    public void loadData(ILoadPageEventListener listener) {
        loadData(url, method, listener);
    }

    @Override
    protected void buildRequestParams(String url, Map requestParams) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        for (String pair : params.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int index = pair.indexOf('=');
            String key = index >= 0 ? pair.substring(0, index) : pair;
            String value = index >= 0 ? pair.substring(index + 1) : "";
            try {
                key = URLDecoder.decode(key, "UTF-8");
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestParams.put(key, value);
        }
    }

    @Override
    protected int getApiType() {
        return apiType;
    }

    @Override
    protected void parseResponseData(JSONObject jsonResultData) {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clearAllData() {
    }
}
