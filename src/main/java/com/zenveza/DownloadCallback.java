/*
 * Callback passed to the native download calls: it supplies the download's identifiers, URL,
 * checksum, host lookup and proxy, and receives log lines, progress, success and failure.
 */
package com.zenveza;

import java.net.UnknownHostException;

public interface DownloadCallback {

    int getGameId();

    String getTrFile();

    String getDownloadUrl();

    String getPackageName();

    String getUDID();

    String getUUID();

    String getMd5();

    String[] lookup(String host) throws UnknownHostException;

    void log(int type, String msg);

    DownloadCallback deploy();

    void onSuccess(String apkUrl);

    void onFailure(int code);

    void notifyProgessChanged(long progess);

    String getProxy(String host);

}
