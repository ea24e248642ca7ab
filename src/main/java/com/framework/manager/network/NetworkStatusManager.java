/*
 * Reports the app's connectivity. getCurrentNetwork refreshes one shared NetworkStats from the
 * active NetworkInfo on every call, and checkIsWifi and checkIsAvalible delegate to it.
 * onNetworkChanged refreshes the same object and pushes it to each registered NetworkChange
 * listener. checkReachable instead tests real reachability by opening TCP connections to two fixed
 * hosts in turn, first relaxing StrictMode when called on the main thread.
 */
package com.framework.manager.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.StrictMode;

import com.framework.utils.AH;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NetworkStatusManager {

    /**
     * One object reused and updated in place, so anyone holding it sees later updates.
     */
    private static NetworkStats currentNetwork;

    /**
     * Connect timeout in milliseconds per host, so two failed probes wait about 2000 ms plus name
     * lookup time.
     */
    private static int timeout = 1000;

    /**
     * First probe target, on port 80.
     */
    private static NetworkTestHost baiduHost = new NetworkTestHost("www.baidu.com", 80);

    /**
     * Fallback probe target, tried only when the first fails.
     */
    private static NetworkTestHost portalHost = new NetworkTestHost("www.portal.example", 80);

    /**
     * Registered listeners; addNetworkChangeListener keeps out duplicates.
     */
    private static List<NetworkChange> mListeners = new ArrayList<>();

    /**
     * 允许主线程UI访问网络
     */
    @SuppressWarnings("deprecation")
    private static void relaxStrictMode() {
        // Only on the main thread; permitAll lifts disk and network checks for that thread beyond
        // this call, and an empty VmPolicy turns off VM-wide checks.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .permitAll()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    /**
     * 判断是否是wifi状态
     */
    public static boolean checkIsWifi() {
        return getCurrentNetwork().checkIsWifi();
    }

    /**
     * 网络是否可用
     */
    public static boolean checkIsAvalible() {
        return getCurrentNetwork().networkAvalible();
    }

    /**
     * 获取网络活动节点
     */
    @SuppressLint("MissingPermission")
    private static NetworkInfo getNetworkInfo() {
        // Returns null when the service is missing or the query throws; NetworkStats is then given
        // null.
        ConnectivityManager connectivityManager = (ConnectivityManager) AH.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return null;
    }

    /**
     * 网络变化时调用
     */
    public static void onNetworkChanged() {
        // Refreshes currentNetwork before dispatch so listeners receive the new state.
        getCurrentNetwork();
        // Iterates over a copy, so a listener may add or remove listeners during dispatch without
        // a ConcurrentModificationException.
        NetworkChange[] listeners = mListeners.toArray(new NetworkChange[mListeners.size()]);
        for (NetworkChange listener : listeners) {
            listener.change(currentNetwork);
        }
        Timber.d("onNetworkChanged: current net type=" + currentNetwork.getNetworkTypeName());
    }

    /**
     * 获取当前网络状态
     */
    public static NetworkStats getCurrentNetwork() {
        NetworkInfo networkInfo = getNetworkInfo();
        // The first call creates the object; later calls update it in place.
        if (currentNetwork == null) {
            currentNetwork = new NetworkStats(networkInfo);
        } else {
            currentNetwork.setNetworkInfo(networkInfo);
        }
        return currentNetwork;
    }

    /**
     * Synchronized so concurrent probes run one at a time.
     */
    public synchronized static boolean checkReachable() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            relaxStrictMode();
        }
        boolean isReachable = isHostReachable(baiduHost);
        // The result is true if either host accepts a connection.
        if (!isReachable) {
            isReachable = isHostReachable(portalHost);
        }
        return isReachable;
    }

    private static boolean isHostReachable(NetworkTestHost host) {
        boolean isReachable = false;
        if (host != null) {
            Socket socket = null;
            try {
                socket = new Socket();
                // Address() builds a new InetSocketAddress, so the name is looked up on each
                // probe; refusal, timeout or an unresolved name all throw.
                socket.connect(host.Address(), timeout);
                // A completed TCP connect alone counts as reachable; no data is exchanged.
                isReachable = true;
            } catch (Exception e) {
                // 连接失败视为不可达
            } finally {
                // The socket is closed on every path.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception e) {
                        Timber.d("Error while closing socket.", e);
                    }
                }
            }
        }
        return isReachable;
    }

    public interface NetworkChange {
        void change(NetworkStats network);
    }

    public static void addNetworkChangeListener(NetworkChange changeListener) {
        // contains uses equals, so adding the same listener twice registers it once.
        if (mListeners.contains(changeListener)) {
            return;
        }
        mListeners.add(changeListener);
    }

    public static void removeNetworkChangeListener(NetworkChange changeListener) {
        // Null is ignored.
        if (changeListener == null) return;
        mListeners.remove(changeListener);
    }

}
