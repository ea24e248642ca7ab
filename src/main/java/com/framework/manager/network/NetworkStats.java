package com.framework.manager.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络状态，由 NetworkStatusManager 刷新
 */
public class NetworkStats {

    /**
     * 无网络
     */
    public static final int NETWORK_TYPE_NONE = -1;
    /**
     * 未知类型的移动网络
     */
    public static final int NETWORK_TYPE_MOBILE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_2G = 2;
    public static final int NETWORK_TYPE_3G = 3;
    public static final int NETWORK_TYPE_4G = 4;
    public static final int NETWORK_TYPE_5G = 5;
    /**
     * 其它（以太网、蓝牙等）
     */
    public static final int NETWORK_TYPE_OTHER = 100;
    public static final int NETWORK_TYPE_WIFI = 999;

    private NetworkInfo networkInfo;

    public NetworkStats(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * 是否有已连接的网络
     */
    public boolean networkAvalible() {
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean checkIsWifi() {
        return networkAvalible() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean networkMobile() {
        return networkAvalible() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 网络类型：NETWORK_TYPE_WIFI(999)、NETWORK_TYPE_2G/3G/4G/5G、NETWORK_TYPE_NONE(-1) 等
     */
    public int getNetworkType() {
        if (!networkAvalible()) {
            return NETWORK_TYPE_NONE;
        }
        int type = networkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_TYPE_WIFI;
        }
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_TYPE_OTHER;
        }
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_TYPE_5G;
            default:
                return NETWORK_TYPE_MOBILE_UNKNOWN;
        }
    }

    /**
     * 网络类型名："WIFI"、"2G"、"3G"、"4G"、"5G"、"MOBILE"、"OTHER"、"NONE"
     */
    public String getNetworkTypeName() {
        switch (getNetworkType()) {
            case NETWORK_TYPE_WIFI:
                return "WIFI";
            case NETWORK_TYPE_2G:
                return "2G";
            case NETWORK_TYPE_3G:
                return "3G";
            case NETWORK_TYPE_4G:
                return "4G";
            case NETWORK_TYPE_5G:
                return "5G";
            case NETWORK_TYPE_MOBILE_UNKNOWN:
                return "MOBILE";
            case NETWORK_TYPE_OTHER:
                return "OTHER";
            default:
                return "NONE";
        }
    }
}
