package com.framework.providers.udid;

import com.framework.net.ILoadPageEventListener;
import com.framework.providers.NetworkDataProvider;
import com.framework.utils.JSONUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 从服务端获取 udid。应用可继承它，把 udid 放在其它接口（如启动配置）的返回中一起读取
 */
public class UdidDataProvider extends NetworkDataProvider {

    private String udid = "";

    public String getUdid() {
        return udid;
    }

    @Override
    public void loadData(ILoadPageEventListener listener) {
        loadData("android/general/v1.0/software-startup.html", 2, listener);
    }

    @Override
    protected void buildRequestParams(String url, Map requestParams) {
    }

    @Override
    protected int getApiType() {
        return 2;
    }

    /**
     * 读取 result 中的 "udid"
     */
    @Override
    protected void parseResponseData(JSONObject jsonResultData) {
        if (jsonResultData != null) {
            udid = JSONUtils.getString("udid", jsonResultData);
        }
    }

    @Override
    public boolean isEmpty() {
        return udid == null || udid.length() == 0;
    }

    @Override
    public void clearAllData() {
        udid = "";
    }
}
