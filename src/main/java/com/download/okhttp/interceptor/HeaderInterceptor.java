/*
 * Adds download headers to each outgoing request before passing it on. Accept-Charset is always
 * set. Connection: close and If-Match are added only for HEAD requests, and Auth-Token, User-Agent
 * and a one-shot test header only when the model or the application's agent supplies a non-empty
 * value.
 */
package com.download.okhttp.interceptor;

import android.text.TextUtils;

import com.download.DownloadModel;
import com.framework.swapper.ApplicationSwapper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private static final String HEAD_METHOD = "HEAD";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The model must be the request's plain tag; its extras drive the auth and test headers.
        DownloadModel model = (DownloadModel) request.tag();

        Request.Builder builder = request.newBuilder();
        builder.addHeader("Accept-Charset", "UTF-8");

        if (HEAD_METHOD.equals(request.method())) {
            builder.addHeader("Connection", "close");
        }

        String authHeader = (String) model.getExtra("extra.download.auth");
        if (!TextUtils.isEmpty(authHeader)) {
            builder.addHeader("Auth-Token", authHeader);
        }

        String eTag = model.getHeaderETag();
        // For a GET with a stored ETag the header is removed instead of sent, so only HEAD
        // requests carry the entity tag.
        if (!TextUtils.isEmpty(eTag) && HEAD_METHOD.equals(request.method())) {
            builder.addHeader("If-Match", eTag);
        } else {
            builder.removeHeader("If-Match");
        }

        String httpAgent = ApplicationSwapper.getInstance().getHttpAgent().getHttpRequestAgent();
        if (!TextUtils.isEmpty(httpAgent)) {
            builder.addHeader("User-Agent", httpAgent);
        }

        addTestHeader(builder, model);
        return chain.proceed(builder.build());
    }

    private void addTestHeader(Request.Builder requestBuilder, DownloadModel model) {

        // 测试用的请求头, 只使用一次
        if (null == requestBuilder || null == model) {
            return;
        }

        String testProxy = (String) model.getExtra("download.test.head.key");
        if (!TextUtils.isEmpty(testProxy)) {
            requestBuilder.addHeader("epol", testProxy);
            // Clearing the extra limits the test header to one request; the next one sees an empty
            // value and skips it.
            model.putExtra("download.test.head.key", "");
        }
    }
}
