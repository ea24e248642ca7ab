package com.syroria.app.helper;

import com.syroria.app.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the older API (method and URL) and its answer (code and time taken); the
 * request and the response pass unchanged.
 */
public class HttpInterceptor implements Interceptor {
    private static final String TAG = "HttpInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        LogUtil.i(TAG, "request " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtil.i(TAG, "response " + response.code() + " " + request.url() + " in " + (System.currentTimeMillis() - start) + "ms");
        return response;
    }
}
