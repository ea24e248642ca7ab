/*
 * Checks each download response's HTTP status before handing it back. It writes socket info into a
 * rebuilt response and logs failures. Codes 412, 500 and above, 407, 301 and 302 go to
 * HttpCodeHandler while the response is still returned, and a 404 becomes a
 * ServerFileNotFoundException.
 */
package com.download.okhttp.interceptor;

import com.download.DownloadModel;
import com.download.exception.ServerFileNotFoundException;
import com.download.log.NetLogHandler;
import com.download.okhttp.HttpCodeHandler;
import com.download.okhttp.request.HttpDownloadRequest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ErrorCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        NetLogHandler logHandler = request.tag(NetLogHandler.class);
        // Requests passing through must carry the model as their plain tag and the log handler as
        // a typed tag.
        DownloadModel model = (DownloadModel) request.tag();
        HttpDownloadRequest downloadRequest = request.tag(HttpDownloadRequest.class);

        Response response;
        try {
            Response realRsp = chain.proceed(request);
            Response.Builder buildRsp = realRsp.newBuilder();
            logHandler.writeSocketInfo(chain, buildRsp);
            response = buildRsp.build();
        } catch (IOException e) {
            logHandler.writeProcessFailure(chain, e);
            // Rethrown after logging so the caller still sees the network failure.
            throw e;
        }

        if (!response.isSuccessful()) {
            logHandler.writeFailureInfo(model, chain, response);
        }

        int code = response.code();
        // 412 is tested first, then 500 and above, so 503 reaches onCode500; a code such as 403
        // gets only the failure log above.
        if (code == 412) {
            logHandler.onHttpCodeFailure(model, response, request, null);
            HttpCodeHandler.onCode412(model, logHandler);
        } else if (code >= 500) {
            // 服务端异常
            logHandler.onHttpCodeFailure(model, response, request, null);
            HttpCodeHandler.onCode500(code, model);
        } else if (code == 404) {
            // 下载地址不存在, 交给 ServerFileNotFoundHandler 处理
            NetLogHandler.onFileNotFoundError(model, response);
            // Closed here because this response is never returned to a caller that could close it.
            response.close();
            throw new ServerFileNotFoundException(request.url().toString());
        } else if (code == 407) {
            // 代理认证失败
            HttpCodeHandler.onCode407(response, model);
        } else if (code == 302 || code == 301) {
            // 重定向
            HttpCodeHandler.onCodeRedirect(model, code, downloadRequest);
        }

        return response;
    }
}
