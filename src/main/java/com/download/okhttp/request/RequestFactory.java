package com.download.okhttp.request;

import com.download.DownloadModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 为下载任务创建下载请求
 */
public class RequestFactory {

    private static OkHttpClient sClient;

    static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sClient;
    }

    /**
     * 创建请求并绑定到任务上；任务上未结束的旧请求会先被取消
     */
    public static DownloadRequest createRequest(DownloadModel model) {
        DownloadRequest old = model.getRequest();
        if (old != null) {
            old.cancel();
        }
        DownloadRequest request = new HttpFileDownloadRequest(model, getClient());
        model.setRequest(request);
        return request;
    }
}
