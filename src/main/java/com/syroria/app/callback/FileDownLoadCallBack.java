/*
 * Download listener: failure with its OkHttp request, the finished file path, or progress totals.
 */
package com.syroria.app.callback;

import okhttp3.Request;

public interface FileDownLoadCallBack {
    void onError(Request request, Exception e);
    void onResponse(String apkFilePath);
    void onProgress(double total, double current);
}
