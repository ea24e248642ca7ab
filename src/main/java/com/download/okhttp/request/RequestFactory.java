package com.download.okhttp.request;

import com.download.DownloadModel;

/**
 * 按任务的下载类型(DownloadImplType)为下载任务创建下载请求
 */
public class RequestFactory {

    /**
     * 创建请求并绑定到任务上；任务上未结束的旧请求会先被取消
     */
    public static DownloadRequest createRequest(DownloadModel model) {
        DownloadRequest old = model.getRequest();
        if (old != null) {
            old.cancel();
        }
        DownloadRequest request;
        switch (model.getDownloadImplType()) {
            case OKHttpPiece:
                // 分片校验下载
                request = new HttpDownloadPVerifyRequest(model);
                break;
            case TRShare:
                // 加速下载: 种子和插件就绪后交给下载进程的AR引擎
                request = new ARDownloadRequest(model);
                break;
            default:
                // Head 请求后多线程分段下载
                request = new HttpDownloadRequest(model);
                break;
        }
        model.setRequest(request);
        return request;
    }
}
