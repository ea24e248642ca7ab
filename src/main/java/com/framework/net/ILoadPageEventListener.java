package com.framework.net;

import org.json.JSONObject;

/**
 * 数据加载的回调
 */
public interface ILoadPageEventListener {

    /**
     * 开始加载前
     */
    void onBefore();

    /**
     * 加载成功
     */
    void onSuccess();

    /**
     * 加载失败
     *
     * @param error        异常，可能为 null
     * @param code         http 状态码或接口返回的 code
     * @param content      接口返回的 message
     * @param failureType  0：已有缓存数据，1：没有数据
     * @param result       接口返回的 result，可能为 null
     */
    void onFailure(Throwable error, int code, String content, int failureType, JSONObject result);
}
