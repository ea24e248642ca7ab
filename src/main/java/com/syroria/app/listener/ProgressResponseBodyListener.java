package com.syroria.app.listener;

/**
 * Progress and outcome callbacks for a response body. totalSize is passed to every callback.
 */
public interface ProgressResponseBodyListener {
    void onProgress(long byteSizeOfReadBuff, long totalSize, boolean isStartFirstTime);

    void onSuccess(String url, String contentType, long totalSize);

    void onFail(String url, long totalSize);
}
