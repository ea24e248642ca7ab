package com.download.tr;

import com.framework.net.HttpResponseListener;
import com.framework.net.HttpSyncRequestHelper;
import com.framework.net.IHandle;
import com.framework.net.ILoadPageEventListener;
import com.framework.providers.NetworkDataProvider;
import com.framework.utils.JSONUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * TR 插件信息: 向应用接口查询插件的最新版本, 在调用线程(下载线程)中同步请求
 */
public class TrPluginInfoLoader extends NetworkDataProvider {

    private int version;

    public static TrPluginInfoLoader getLoader() {
        return new TrPluginInfoLoader();
    }

    /**
     * 查询插件最新版本; 请求失败时 errorMessage 不为空
     */
    public Info getInfo() {
        final Info info = new Info();
        loadData(new ILoadPageEventListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess() {
                info.version = version;
            }

            @Override
            public void onFailure(Throwable error, int code, String content, int failureType, JSONObject result) {
                info.errorMessage = "code:" + code + " " + (content != null ? content : error);
            }
        });
        return info;
    }

    @Override
    public void loadData(ILoadPageEventListener listener) {
        super.loadData("android/general/v1.0/tr-plugin.html", 1, listener);
    }

    @Override
    protected IHandle doRequest(String url, Map<String, Object> postParams, int buildRequestMethod, HttpResponseListener httpResponseListener) {
        return HttpSyncRequestHelper.getInstance().request(url, postParams, buildRequestMethod, httpResponseListener);
    }

    @Override
    protected void buildRequestParams(String url, Map<Object, Object> requestParams) {
    }

    /**
     * 新接口，不读缓存
     */
    @Override
    protected int getApiType() {
        return 4;
    }

    @Override
    protected void parseResponseData(JSONObject jsonResultData) {
        version = JSONUtils.getInt("version", jsonResultData);
    }

    @Override
    public boolean isEmpty() {
        return version == 0;
    }

    @Override
    public void clearAllData() {
        version = 0;
    }

    public static class Info {
        public int version;
        public String errorMessage;
    }
}
