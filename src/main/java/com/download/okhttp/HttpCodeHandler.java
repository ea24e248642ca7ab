/*
 * Turns specific HTTP status codes from a download response into model changes and exceptions. The
 * 412, onCode500 and redirect handlers end the current attempt by throwing, while the 407 handler
 * only updates state when the Err-Code header is 9 or 10.
 */
package com.download.okhttp;

import com.download.DownloadErrorInterceptor;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.kidnaps.KidnapException;
import com.download.okhttp.kidnaps.OkHttpKidnapHttpsHandler;
import com.download.okhttp.request.HttpDownloadRequest;

import java.io.IOException;

import okhttp3.Response;

public class HttpCodeHandler {

    /**
     * Clears the ETag, deletes the files while logging the deletion result, cancels the task and
     * queues it again, then throws so the caller abandons the current response; a null model
     * returns without throwing.
     */
    public static void onCode412(DownloadModel downloadModel, NetLogHandler log) throws IOException {
        if (downloadModel == null) {
            return;
        }

        // 服务器返回412清空etag下次重新下载
        downloadModel.setHeaderETag("");
        log.write("服务端返回412, 清空etag, 删除下载文件 {}, 取消下载. 重新添加到下载队列", downloadModel.deleteFiles());
        downloadModel.cancel();
        OkHttpDownloadRequestHelper.getInstance().request(downloadModel);
        throw new IOException("http code 412");
    }

    /**
     * Calls kidnapFromHttps on the model and then throws with the given code in the message; with
     * a null model it returns without throwing.
     */
    public static void onCode500(int code, DownloadModel downloadModel) throws IOException {
        if (downloadModel != null) {
            OkHttpKidnapHttpsHandler.kidnapFromHttps(downloadModel);
            throw new IOException("http code " + code);
        }
    }

    public static void onCode407(Response response, DownloadModel downloadModel) throws IOException {
        if (response == null || downloadModel == null) {
            return;
        }

        String errCode = response.header("Err-Code");

        // Any other Err-Code value, or no header, leaves the model unchanged; when no interceptor
        // is registered, status 20 is set directly.
        if ("10".equals(errCode) || "9".equals(errCode)) {
            DownloadErrorInterceptor interceptor = DownloadManager.getInstance().getDownloadErrorInterceptor();
            if (interceptor != null) {
                interceptor.onCode(407, downloadModel);

            } else {
                downloadModel.setStatus(20);
            }
        }
    }

    /**
     * Any non-null model leads to a KidnapException, after aborting the request's task when a
     * request is given.
     */
    public static void onCodeRedirect(DownloadModel downloadModel, int code, HttpDownloadRequest httpDownloadRequest) throws IOException {
        if (downloadModel == null) {
            return;
        }

        if (httpDownloadRequest != null) {
            httpDownloadRequest.abortTask();
        }

        throw new KidnapException("http code " + code);
    }
}
