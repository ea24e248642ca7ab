package com.download.okhttp.handler;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.OkHttpDownloadRequestHelper;
import com.download.okhttp.request.DownloadRequest;

/**
 * 内部会使用的 handler, 匹配+处理为一体
 */
public abstract class AbstractHandler implements Handler {

    /**
     * 外面调用过来的入口
     */
    @Override
    public boolean handle(DownloadRequest request, Throwable ex, String stackTrace) {
        // The match check runs first, so a handler that does not claim the error returns false and
        // the loop moves on to the next handler.
        if(!match(ex, stackTrace)) {
            return false;
        }

        NetLogHandler logHandler = request.getLog();
        return handle(request, request.getDownloadModel(), logHandler, ex);
    }

    /**
     * 这里处理完成之后会返回一个boolean
     * 如果返回 true, 就说明 exception 已经处理了, 不对外层 handler 进行out call
     * 否则就会对外层 handler 进行out call
     */
    protected abstract boolean handle(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex);

    /**
     * 表明当前 handler 对这个 exception 是否感兴趣
     */
    protected abstract boolean match(Throwable ex, String stackTrace);

    /**
     * Cancels the running task, then requests the same model again, so the retry uses any extras
     * the handler set just before calling this.
     */
    protected void cancelAndRestart(DownloadModel model) {
        model.cancel();
        OkHttpDownloadRequestHelper.getInstance().request(model);
    }

}
