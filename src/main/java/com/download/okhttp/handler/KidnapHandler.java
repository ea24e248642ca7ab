/*
 * Handles a KidnapException by switching the model to its HTTPS host through
 * OkHttpKidnapHttpsHandler and restarting the download, and always returns true, so no later
 * handler in the chain sees the error.
 */
package com.download.okhttp.handler;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.kidnaps.KidnapException;
import com.download.okhttp.kidnaps.OkHttpKidnapHttpsHandler;
import com.download.okhttp.request.DownloadRequest;

public class KidnapHandler extends AbstractHandler {

    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        return ex instanceof KidnapException;
    }

    @Override
    protected boolean handle(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        logHandler.write("子线程下载被劫持, 切换到Https域名");
        OkHttpKidnapHttpsHandler.kidnapFromHttps(downloadModel);
        cancelAndRestart(downloadModel);
        return true;
    }
}
