package com.download.okhttp.handler.file;

import com.download.DownloadModel;
import com.download.exception.PermissionDenyException;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.DownloadRequest;

/**
 * 文件读写被拒绝: 已有存储权限时(如目录不可写)只能结束任务, 显示为网络错误
 */
public class FilePermissionHandler extends AbstractFileHandler {

    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        return ex instanceof PermissionDenyException || stackTrace.contains("Permission denied")
                || stackTrace.contains("EACCES");
    }

    @Override
    protected boolean handleWithPermission(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        logHandler.write("有存储权限, 但文件读写被拒绝 {}", ex);
        downloadModel.setStatus(7, true);
        logHandler.onFileSystemError(downloadModel, ex);
        return true;
    }
}
