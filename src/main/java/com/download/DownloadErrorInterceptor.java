/*
 * Callbacks that receive either a numeric code or an exception for one download item.
 */
package com.download;

public interface DownloadErrorInterceptor {
    void onCode(int code, DownloadModel item);

    void onException(Exception e,DownloadModel item);
}
