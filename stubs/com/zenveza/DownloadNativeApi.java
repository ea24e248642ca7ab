// Stands in for com.zenveza.DownloadNativeApi, the Java side of the native TR/AR download engine (a .so that can't be had here).
package com.zenveza;

/**
 * Plain stand-in: no native engine is loaded. Init and the task calls answer 0; a download that is begun is
 * handed back at once through the callback with code 25, the engine's code for "download this task over OkHttp
 * instead" (DownloadStatusChangeService turns it into an OkHttp download).
 */
public class DownloadNativeApi {

    /** The engine's failure code asking the app to download the task itself over OkHttp. */
    static final int CODE_CONVERT_TO_OKHTTP = 25;

    private static String configPath;

    public static synchronized int downloadInit(String configStr) {
        configPath = configStr;
        return 0;
    }

    public static int beginDownload(DownloadCallback callback) {
        callback.onFailure(CODE_CONVERT_TO_OKHTTP);
        return CODE_CONVERT_TO_OKHTTP;
    }

    public static int pauseDownload(DownloadCallback callback) {
        return 0;
    }

    public static int cancelDownload(DownloadCallback callback) {
        return 0;
    }

    public static synchronized int destroyDownload() {
        configPath = null;
        return 0;
    }
}
