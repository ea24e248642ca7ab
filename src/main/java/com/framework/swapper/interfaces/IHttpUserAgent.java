package com.framework.swapper.interfaces;

import java.util.Map;

/**
 * 请求的 User-Agent 与公共请求头
 */
public interface IHttpUserAgent {

    String getHttpRequestAgent();

    String getDownloadRequestAgent();

    /**
     * 每次请求都带上的公共请求头；返回的 Map 可被调用方修改
     */
    Map<String, String> getHttpRequestHeader();
}
