/*
 * Callback that reports a finished download's path or the failure cause.
 */
package com.syroria.app.listener;

public interface FileDownLoadListener {
    void onSuccess(String path);

    void onFail(Throwable t);
}
