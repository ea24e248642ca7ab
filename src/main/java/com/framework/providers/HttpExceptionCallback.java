package com.framework.providers;

/**
 * 请求异常的处理器，由 NetworkDataProvider.addHttpExceptionCallback 注册
 */
public interface HttpExceptionCallback {

    /**
     * @return true 表示已处理该异常
     */
    boolean onException(Throwable error, int statusCode);
}
