/*
 * Static entry points into a native download library; begin, pause and cancel take the callback
 * identifying a download, and each returns an int.
 */
package com.zenveza;

public class DownloadNativeApi {

    public static native int downloadInit(String configStr);
    public static native int beginDownload(DownloadCallback callback);
    public static native int pauseDownload(DownloadCallback callback);
    public static native int cancelDownload(DownloadCallback callback);
    public static native int destroyDownload();

}
