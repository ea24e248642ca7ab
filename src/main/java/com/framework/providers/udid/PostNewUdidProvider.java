package com.framework.providers.udid;

import com.framework.net.ILoadPageEventListener;
import com.framework.providers.NetworkDataProvider;

import java.util.Map;

import org.json.JSONObject;

/**
 * 把 udid 的变更（旧值与新值）上报给服务端
 */
public class PostNewUdidProvider extends NetworkDataProvider {

    private String oldUdid = "";
    private String newUdid = "";

    public void setOldUdid(String oldUdid) {
        this.oldUdid = oldUdid;
    }

    public void setNewUdid(String newUdid) {
        this.newUdid = newUdid;
    }

    @Override
    public void loadData(ILoadPageEventListener listener) {
        loadData("android/general/v1.0/udid-change.html", 2, listener);
    }

    @Override
    protected void buildRequestParams(String url, Map requestParams) {
    }

    @Override
    protected void buildPostRequestParams(String url, Map requestParams) {
        requestParams.put("old_udid", oldUdid == null ? "" : oldUdid);
        requestParams.put("new_udid", newUdid == null ? "" : newUdid);
    }

    @Override
    protected int getApiType() {
        return 2;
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
