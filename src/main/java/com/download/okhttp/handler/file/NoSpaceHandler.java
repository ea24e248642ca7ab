package com.download.okhttp.handler.file;

import com.download.DownloadModel;
import com.download.exception.NoSpaceException;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.DownloadRequest;

/**
 * 存储空间不足: 任务状态改为空间不足(9)
 */
public class NoSpaceHandler extends AbstractFileHandler {

    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        return ex instanceof NoSpaceException || stackTrace.contains("ENOSPC")
                || stackTrace.contains("No space left on device");
    }

    @Override
    protected boolean handleWithPermission(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        logHandler.write("存储空间不足, 停止下载");
        downloadModel.setStatus(9, true);
        logHandler.onFileSystemError(downloadModel, ex);
        return true;
    }
}
