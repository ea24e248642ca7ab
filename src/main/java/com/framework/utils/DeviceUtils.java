package com.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * 设备信息
 */
public class DeviceUtils {

    private static final String[] OS_VERSION_NAMES = {
            "", "1.0", "1.1", "1.5", "1.6", "2.0", "2.0.1", "2.1", "2.2", "2.3", "2.3.3",
            "3.0", "3.1", "3.2", "4.0", "4.0.3", "4.1", "4.2", "4.3", "4.4", "4.4W",
            "5.0", "5.1", "6.0", "7.0", "7.1", "8.0", "8.1", "9", "10", "11",
            "12", "12L", "13", "14", "15"
    };

    /**
     * 设备型号，例如 "Pixel 5"
     */
    public static String getDeviceName() {
        String model = Build.MODEL;
        return model == null ? "" : model;
    }

    /**
     * 设备唯一标识：依次取 IMEI、ANDROID_ID，都取不到时生成随机 UUID（调用方负责保存）
     */
    public static String getUniqueID() {
        String id = getImei();
        if (TextUtils.isEmpty(id)) {
            id = getAndroidId();
        }
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        try {
            TelephonyManager manager = (TelephonyManager) AH.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                String imei = manager.getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (Throwable e) {
            Timber.w(e.toString());
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi() {
        try {
            TelephonyManager manager = (TelephonyManager) AH.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                String imsi = manager.getSubscriberId();
                return imsi == null ? "" : imsi;
            }
        } catch (Throwable e) {
            Timber.w(e.toString());
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        try {
            String id = Settings.Secure.getString(AH.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            Timber.w(e.toString());
        }
        return "";
    }

    /**
     * Wi-Fi 网卡的 MAC 地址，取不到时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    break;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    builder.append(String.format("%02x:", b));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
            WifiManager wifiManager = (WifiManager) AH.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null && info.getMacAddress() != null) {
                    return info.getMacAddress();
                }
            }
        } catch (Throwable e) {
            Timber.w(e.toString());
        }
        return "";
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return metrics;
    }

    /**
     * 屏幕宽度（像素，随横竖屏变化）
     */
    public static int getDeviceWidthPixels(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（像素，随横竖屏变化）
     */
    public static int getDeviceHeightPixels(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * 屏幕宽高中较短的一边（像素），即竖屏时的宽度
     */
    public static int getDeviceWidthPixelsAbs(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * 屏幕宽高中较长的一边（像素），即竖屏时的高度
     */
    public static int getDeviceHeightPixelsAbs(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * API 级别对应的系统版本名，例如 23 -> "6.0"；未知的级别返回级别本身的文本
     */
    public static String getOSVersionNameByVersionCode(int versionCode) {
        if (versionCode > 0 && versionCode < OS_VERSION_NAMES.length) {
            return OS_VERSION_NAMES[versionCode];
        }
        return String.valueOf(versionCode);
    }
}
