/*
 * Base for file-error handlers that checks the external storage write permission first. Without
 * it, the model gets status 7, the error is logged as a file-system failure and counts as handled;
 * with it, the subclass's handleWithPermission decides the outcome.
 */
package com.download.okhttp.handler.file;

import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.handler.AbstractHandler;
import com.download.okhttp.request.DownloadRequest;
import com.framework.utils.AH;

public abstract class AbstractFileHandler extends AbstractHandler {

    @Override
    protected boolean handle(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        // 优先处理写权限问题, 有权限时再交给具体的 handler
        if (handleWritePermission(request, downloadModel, logHandler, ex)) {
            return true;
        }

        return handleWithPermission(request, downloadModel, logHandler, ex);
    }

    protected boolean handleWritePermission(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex){
        AH.getApplication();
        if (!hasExternalPermission()) {
            downloadModel.setStatus(7, true);
            logHandler.onFileSystemError(downloadModel, ex);
            return true;
        }
        return false;
    }

    public static boolean hasExternalPermission() {
        Application context = AH.getApplication();
        // Any result other than PERMISSION_GRANTED, such as denied, reads as no permission.
        return  ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }


    protected abstract boolean handleWithPermission(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex);

}
