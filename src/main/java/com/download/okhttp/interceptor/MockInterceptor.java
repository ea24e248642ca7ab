/*
 * Sends requests to a mock server when the static fields are set. If mockServer and matchHost are
 * both non-empty and matchHost contains the request host, the URL keeps its scheme, path and query
 * but takes the mock host and mockPort; otherwise the request passes through unchanged.
 */
package com.download.okhttp.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class MockInterceptor implements Interceptor {

    public static String mockServer = null;
    public static String matchHost = null;
    public static int mockPort;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl requestUrl = request.url();
        String requestHost = requestUrl.host();

        if (! TextUtils.isEmpty(mockServer)
                && ! TextUtils.isEmpty(matchHost)
                && matchHost.contains(requestHost)) {

            HttpUrl mockUrl = requestUrl.newBuilder()
                    .host(mockServer)
                    .port(mockPort)
                    .build();
            Timber.d("mock url from %s to %s ", requestUrl, mockUrl);
            return chain.proceed(request.newBuilder().url(mockUrl).build());
        }
        return chain.proceed(request);
    }
}
