/*
 * Routes a failed download to the first registered handler that claims its error. The static list
 * is filled once in a fixed order, and handlerError turns the throwable's stack trace into text
 * and offers it to each handler in turn.
 */
package com.download.okhttp.handler;

import android.util.Log;

import com.download.okhttp.handler.certificate.HttpsExceptionHandler;
import com.download.okhttp.handler.file.FileMissingHandler;
import com.download.okhttp.handler.file.FilePermissionHandler;
import com.download.okhttp.handler.file.FileSystemHandler;
import com.download.okhttp.handler.file.NoSpaceHandler;
import com.download.okhttp.request.DownloadRequest;

import java.util.ArrayList;

/**
 * 下载错误的 handler 在这里按顺序整理
 */
public class ExceptionHelper {

    /**
     * Order is priority: the loop stops at the first handler whose handle returns true, so earlier
     * entries win when several could match.
     */
    static ArrayList<Handler> handlers = new ArrayList<>();

    static {
        // https 域名
        handlers.add(new HttpsExceptionHandler());
        // 重试后 file 还是没有
        handlers.add(new FileMissingHandler());

        // 文件系统错误处理
        handlers.add(new FilePermissionHandler());
        handlers.add(new NoSpaceHandler());
        handlers.add(new InvalidProxyHandler());
        handlers.add(new KidnapHandler());
        handlers.add(new ServerFileNotFoundHandler());
        handlers.add(new FileSystemHandler());
    }

    /**
     * 目前处理下载错误和文件系统错误
     * 包括一些协议错误, 需要进行域名替换
     *
     * 返回 true 表示某个 handler 已经处理了该错误
     */
    public static boolean handlerError(DownloadRequest request, Throwable e) {
        if(handlers.isEmpty()) {
            return false;
        }
        if(null == e || null == request) {
            return false;
        }

        // Built once per error, so every handler matches against the same text.
        String error = Log.getStackTraceString(e);
        for(Handler handler: handlers) {
            if(handler.handle(request, e, error)) {
                return true;
            }
        }
        return false;
    }
}
