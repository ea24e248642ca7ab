package com.download.okhttp.interceptor;

import com.download.log.NetLogHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把下载请求和响应写入任务日志
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetLogHandler log = request.tag(NetLogHandler.class);
        long start = System.currentTimeMillis();
        if (log != null) {
            log.writeWithName("http.", "--> {} {}\n{}", request.method(), request.url(), request.headers());
        }
        Response response = chain.proceed(request);
        if (log != null) {
            log.writeWithName("http.", "<-- {} {} ({}ms)\n{}", response.code(), request.url(),
                    System.currentTimeMillis() - start, response.headers());
        }
        return response;
    }
}
