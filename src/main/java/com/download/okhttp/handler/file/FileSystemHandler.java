package com.download.okhttp.handler.file;

import com.download.DownloadModel;
import com.download.exception.FileCreateFailureException;
import com.download.exception.ObbNotMountedException;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.DownloadRequest;

/**
 * 其余文件系统错误(文件创建失败, obb 未挂载, 只读文件系统): 结束任务
 */
public class FileSystemHandler extends AbstractFileHandler {

    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        return ex instanceof FileCreateFailureException || ex instanceof ObbNotMountedException
                || stackTrace.contains("Read-only file system") || stackTrace.contains("EROFS");
    }

    @Override
    protected boolean handleWithPermission(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        logHandler.write("文件系统错误, 停止下载 {}", ex);
        downloadModel.setStatus(7, true);
        logHandler.onFileSystemError(downloadModel, ex);
        return true;
    }
}
