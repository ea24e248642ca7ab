/*
 * Classifies a download's connectivity as a NetWorkKind. It first asks NetworkStatusManager
 * whether any network is available, then tries a TCP connect to a fixed public host on port 80.
 * The callback variant keeps this blocking work off the main thread by starting a new thread that
 * re-enters the same method, so the callback runs on that background thread.
 */
package com.download.okhttp;

import android.os.Looper;
import android.text.TextUtils;

import com.download.DownloadModel;
import com.framework.manager.network.NetworkStatusManager;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import timber.log.Timber;

public class NetworkCheckHandler {
    public interface CallBack {
        /**
         * 网络检测回调
         *
         * @param kind
         */
        void onCheck(NetWorkKind kind);
    }

    /**
     * 网络检测
     *
     * @param model
     */
    public static void checkNetwork(final DownloadModel model, final CallBack callBack) {
        // On the main thread a plain thread is started that calls this method again; there the
        // looper check is false and the check proceeds. Null arguments are tested only after that
        // hop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    checkNetwork(model, callBack);
                }
            });
            thread.start();
            return;
        }

        if (model == null || callBack == null) {
            return;
        }

        NetWorkKind netWorkKind = checkNetwork(model);
        callBack.onCheck(netWorkKind);
    }

    public static NetWorkKind checkNetwork(DownloadModel model) {
        if (model == null) {
            // A null model yields NoNet without any probe.
            return NetWorkKind.NoNet;
        }

        //网络检测
        boolean b = NetworkStatusManager.getCurrentNetwork().networkAvalible();
        if (!b) {
            // When no network is available the socket probe is skipped entirely.
            return NetWorkKind.UnAvalible;
        }

        NetWorkKind kind = NetworkCheckHandler.checkReachable("www.baidu.com");
        return kind;
    }

    /**
     * 网络通的情况下  通过 socket 检测 可达性
     *
     * @param host
     * @return
     */
    public static NetWorkKind checkReachable(String host) {
        // NoNet stays the result whenever the connect throws, including a DNS lookup failure or
        // the 4000 ms connect timeout.
        NetWorkKind kind = NetWorkKind.NoNet;
        if (TextUtils.isEmpty(host)) {
            // A null or empty host throws instead of returning a kind.
            throw new NullPointerException("host can't null");
        }
        Socket socket = null;
        try {
            socket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(host, 80);
            socket.connect(socketAddress, 4000);
            kind = NetWorkKind.HasNet;
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (socket != null) {
                try {
                    // The socket is closed whether or not the connect succeeded; an error on close
                    // is only logged.
                    socket.close();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        return kind;
    }
}
