/*
 * Wraps an unsuccessful Response in an IOException so it can travel through OkHttp's interceptor
 * chain as a failure. Catchers can read the raw response, or get a flat name-to-value header map
 * from getHandlers.
 */
package com.framework.net.okhttp3;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

/**
 * 返回异常的封装,用于处理http的错误
 */
public class ResponseException extends IOException {
    private Response mResponse;
    private Map<String, String> mHeaders;

    public ResponseException(Response response) {
        this.mResponse = response;
    }

    public Response getResponse() {
        return mResponse;
    }

    /**
     * 获取响应头，同名的多个值以空格拼接
     *
     * @return 响应头
     */
    public Map<String, String> getHandlers() {
        // The map is cached, but every call re-puts every header into it, so each result reflects
        // the current response headers.
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        }
        if (mResponse != null) {
            Set<String> names = mResponse.headers().names();
            for (String name : names) {
                String value = "";
                List<String> values = mResponse.headers().values(name);
                if (values != null) {
                    for (String v : values) {
                        // Each value is followed by a space, so two values "a" and "b" become "a b
                        // " with a trailing space, and a single value "x" becomes "x ".
                        value = value + v + " ";
                    }
                }
                mHeaders.put(name, value);
            }
        }
        return mHeaders;
    }
}
