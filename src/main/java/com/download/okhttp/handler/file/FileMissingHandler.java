/*
 * Handles errors whose stack trace mentions "No such file or directory" and retries them once. The
 * first hit sets a retry flag and restarts the download; a second hit clears the flag, sets status
 * 7 and reports a file-system error.
 */
package com.download.okhttp.handler.file;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.DownloadRequest;

public class FileMissingHandler extends AbstractFileHandler {
    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        return stackTrace.contains("No such file or directory");
    }


    @Override
    protected boolean handleWithPermission(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        boolean retry = (boolean) downloadModel.getExtra("download.file.missing.retry", false);
        if (!retry) {
            logHandler.write("正在下载的文件丢失, 取消当前下载任务, 重新添加下载队列\n {}", ex);
            downloadModel.putExtra("download.file.missing.retry", true);
            this.cancelAndRestart(downloadModel);
            return true;
        } else {
            // Resetting the flag gives a later, separate failure its own retry.
            downloadModel.putExtra("download.file.missing.retry", false);
            logHandler.write("正在下载的文件丢失, 重新下载后还是丢失");
            downloadModel.setStatus(7, true);
            logHandler.onFileSystemError(downloadModel, ex);
            return true;
        }
    }
}
