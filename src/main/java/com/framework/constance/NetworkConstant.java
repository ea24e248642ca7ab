/*
 * Static constants for HTTP requests and their logging: a retry limit of 3, a timeout of 1000 * 10
 * = 10000, two log codes for failure kinds, and two request key strings.
 */
package com.framework.constance;

public class NetworkConstant {

    /**http网络请求，同一host出错，重试次数*/
    public static final int HTTP_MAX_RETRIES = 3;

    /**网络请求超时时间*/
    public static final int HTTP_TIMEOUT = 1000 * 10;

    /**http请求失败*/
    public static final int LOG_CODE_HTTP_REQUEST_ERROR=1;
    /**json解析失败*/
    public static final int LOG_CODE_JSON_FORMAT_INVALID=2;

    /**切换host的请求key*/
    public static final String REQUEST_KEY_ISCHANGEHOST="is_change_host";

    /**括bytes的键*/
    public static final String REQUEST_BODY_BYTE_KEY="BYTE_ARRAY_BODY";
}
