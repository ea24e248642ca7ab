/*
 * Watches connectivity broadcasts and reports network changes to one listener. The single instance
 * keeps the Context given on its first getHelper call, and init stores the listener and registers
 * the receiver with that Context. Each broadcast updates netOpen from the active network. Loss is
 * always reported, but a reconnect is reported only after setOpen(true), so a caller can hold off
 * reconnects until it is ready.
 */
package com.im2.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.im2.util.ImLog;

public class NetStatusHelper {

    private static volatile NetStatusHelper helper;
    private Context context;

    private NetStatusHelper(Context context) {
        this.context = context;
    }

    /**
     * The context argument is used only by the first call; later calls return the existing
     * instance and ignore it.
     */
    public static NetStatusHelper getHelper(Context context) {
        if (null == helper) {
            synchronized (NetStatusHelper.class) {
                if (null == helper) {
                    helper = new NetStatusHelper(context);
                }
            }
        }
        return helper;
    }

    private NetChangeListener listener;

    /**
     * The listener has to be set before registering, because the system may send the current
     * connectivity state straight away.
     */
    public void init(NetChangeListener listener) {
        this.listener = listener;
        registerNetStatus(context);
    }

    private boolean initReceive = false;

    //注册网络监听
    private void registerNetStatus(Context context) {
        IntentFilter filter = new IntentFilter();
        //CONNECTIVITY_ACTION是网络连接状态变化的广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the context held by this object.
        context.registerReceiver(netReceiver, filter);
    }


    private boolean netOpen = false;


    /**
     * Reflects the last broadcast received; it stays false until one arrives after init.
     */
    public boolean getNetOpen() {
        return netOpen;
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            //去分发监听到的东西
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return;
                }
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // A network counts as connected when there is an active network and it reports
                // itself as available.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    ImLog.i("im_log_tag", "网络已连接", context);
                    netOpen = true;
                    // The open flag gates only the reconnect callback; onNetClose below is sent
                    // even while open is false.
                    if (listener != null && open) {
                        listener.onNetOnLine();
                    }

                } else {
                    netOpen = false;
                    ImLog.i("im_log_tag", "网络已断开", context);
                    if (listener != null) {
                        listener.onNetClose();
                    }
                }
            }

        }
    };

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Starts false, so reconnect events are not reported until setOpen(true) is called.
     */
    private boolean open = false;


    public interface NetChangeListener {
        void onNetOnLine();

        void onNetClose();
    }

}
