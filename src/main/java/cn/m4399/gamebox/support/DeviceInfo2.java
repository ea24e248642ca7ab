/*
 * Collects device facts for the app: build constants, a network-type label, a device identifier,
 * phone number, IMSI, screen size, ANDROID_ID and Wi-Fi MAC. Each lookup goes through the context
 * from AppContextHolder, so that holder must be ready before any method here runs. Phone-state
 * values are read only when PermissionChecker2 reports READ_PHONE_STATE, and a failure leaves the
 * value empty. Static fields cache results; uniqueId falls back on wifiMac and ANDROID_ID when no
 * usable device ID exists, and toString calls every getter, so it fills all caches.
 */
package cn.m4399.gamebox.support;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 该类主要是获取android手机的有关信息
 */
public class DeviceInfo2 {
    public static final String Platform = "Android";
    /**
     * Build values are copied into static finals when the class loads, so they stay fixed for the
     * process.
     */
    public static final String Model = Build.MODEL;
    public static final String SystemVersion = Build.VERSION.RELEASE;
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String SDK = String.valueOf(Build.VERSION.SDK_INT);
    /**
     * Caches filled on first lookup; because each getter tests them with TextUtils.isEmpty, an
     * empty or null result is not treated as cached and the lookup repeats on the next call.
     */
    private static String cachedImsi;
    private static String cachedPhoneNo;
    private static String cachedUniqueId;
    private static String cachedAndroidId;
    private static String cachedWifiMac;

    /**
     * Returned when there is no connectivity service, no available active network, or neither
     * Wi-Fi nor mobile is connected or connecting.
     */
    private static final String NO_NETWORK = "NO NETWORK";

    /**
     * 获取网络连接状态
     */
    public static String networkType() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) AppContextHolder.appContext()
                                                                        .getApplicationContext()
                                                                        .getSystemService(
                                                                                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NO_NETWORK;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network that reports itself unavailable counts as no network before the Wi-Fi
        // and mobile checks run.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return NO_NETWORK;
        }
        // 判断网络连接类型，如果是无线网，则返回WIFI
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is tested first, so if both Wi-Fi and mobile are up the result is WIFI; CONNECTING
        // counts the same as CONNECTED.
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED
                    || state == NetworkInfo.State.CONNECTING)) {
                return "WIFI";
            }
        }
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null) {
            if (mobileInfo.getState() != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED
                    || mobileInfo.getState() == NetworkInfo.State.CONNECTING)) {
                // This mapping is reached only while the mobile network is connected or
                // connecting; a subtype not listed falls to the name check in the default branch.
                switch (mobileInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // 3G
                    case TelephonyManager.NETWORK_TYPE_HSPA: // 3G
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // 3G
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // 3G
                    case 14: //TelephonyManager.NETWORK_TYPE_EHRPD: //3G
                    case 15: //TelephonyManager.NETWORK_TYPE_HSPAP: //3G
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                    case TelephonyManager.NETWORK_TYPE_EDGE: // 2G
                    case TelephonyManager.NETWORK_TYPE_CDMA: // 2G
                    case 11: //TelephonyManager.NETWORK_TYPE_IDEN: //2G
                    case 7: //TelephonyManager.NETWORK_TYPE_1xRTT: //2G
                        return "2G";
                    default:
                        // 未知子类型时按子类型名称判断是否为3G
                        String _strSubTypeName = mobileInfo.getSubtypeName();
                        // The comparison ignores case, so a subtype name of "wcdma" also yields
                        // 3G; any other name yields the generic MOBILE label.
                        if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA")
                                || _strSubTypeName.equalsIgnoreCase("WCDMA")
                                || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                            return "3G";
                        } else {
                            return "MOBILE";
                        }
                }
            }
        }

        return NO_NETWORK;
    }

    /**
     * Returns the cached identifier when non-empty, otherwise resolves it and stores the result;
     * if resolveDeviceId gives an empty value, the next call resolves again.
     */
    public static String uniqueId() {

        if (!TextUtils.isEmpty(cachedUniqueId)) {
            return cachedUniqueId;
        }

        cachedUniqueId = resolveDeviceId();
        return cachedUniqueId;


    }

    /**
     * Picks the first usable identifier in order: telephony device ID, then Wi-Fi MAC, then
     * ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String resolveDeviceId() {
        TelephonyManager tm = (TelephonyManager) AppContextHolder.appContext()
                                                                             .getSystemService(
                                                                                     Context.TELEPHONY_SERVICE);
        String deviceId = "";
        try {
            if (PermissionChecker2.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                // A null TelephonyManager leaves the value empty, and the catch below turns any
                // throwable from the permission check or the query into the same empty value.
                deviceId = tm != null ? tm.getDeviceId() : "";
            }
        } catch (Throwable e) {
        }
        boolean isNotNullImei = !TextUtils.isEmpty(deviceId);
        if (isNotNullImei) {
            // 全0或含有unknown的设备号视为无效
            if (deviceId.matches("[0-9]+")) {
                // Only all-digit IDs are parsed, e.g. "000000000000000" parses to 0 and is
                // rejected while "123456789012345" is kept; an ID with other characters is kept
                // unless it contains the lowercase text unknown, since contains is case-sensitive.
                long num = Long.parseLong(deviceId);
                if (num == 0L) {
                    isNotNullImei = false;
                }
            } else {
                if (deviceId.contains("unknown")) {
                    isNotNullImei = false;
                }
            }
        }

        if (isNotNullImei) {
            return deviceId;
        }

        // 设备号无效时，改用WiFi MAC，其次为ANDROID_ID
        String wifiMac = wifiMac();
        String adroidId = "" + Settings.Secure.getString(
                AppContextHolder.appContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // An empty MAC or the fixed value 02:00:00:00:00:00 is treated as missing, and the
        // ANDROID_ID read just above is returned instead.
        if (wifiMac == null || TextUtils.isEmpty(wifiMac)
                || "02:00:00:00:00:00".equals(wifiMac)) {
            return adroidId;
        }

        // Colons are stripped so an all-digit MAC can be tested for zero: "00:00:00:00:00:00"
        // becomes "000000000000", parses to 0 and falls back to ANDROID_ID, while a MAC with any
        // hex letter such as "a4:5e:60:11:22:33" skips parsing and is returned as is.
        String wifiMacNum = wifiMac.replace(":", "");
        if (wifiMacNum.matches("[0-9]+")) {
            long num = Long.parseLong(wifiMacNum);
            if (num == 0L) {
                return adroidId;
            } else {
                return wifiMac;
            }
        } else {
            return wifiMac;
        }
    }

    /**
     * 获取设备电话号码
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String phoneNo() {
        if (!TextUtils.isEmpty(cachedPhoneNo)) {
            return cachedPhoneNo;
        }

        TelephonyManager tm = (TelephonyManager) AppContextHolder.appContext()
                                                                             .getSystemService(
                                                                                     Context.TELEPHONY_SERVICE);
        String phoneNo = "";
        try {
            if (PermissionChecker2.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                phoneNo = tm != null ? tm.getLine1Number() : "";
            }
        } catch (Throwable ignored) {
        }

        // A null number is stored as an empty string, which the check above treats as uncached, so
        // the query reruns on each call until a number is found.
        cachedPhoneNo = phoneNo == null ? "" : phoneNo;

        return cachedPhoneNo;
    }

    /**
     * 获取SIM卡唯一标识,（此方法：需要APP加上READ_PHONE_STATE权限）
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String imsi() {

        if (!TextUtils.isEmpty(cachedImsi)) {
            return cachedImsi;
        }

        TelephonyManager tm = (TelephonyManager) AppContextHolder.appContext()
                                                                             .getSystemService(
                                                                                     Context.TELEPHONY_SERVICE);
        String imsi = "";
        try {
            // 想要获取 IMSI(SubscriberId) 必须具备权限 android.permission.READ_PHONE_STATE
            if (PermissionChecker2.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                imsi = tm != null ? tm.getSubscriberId() : "";
            }
        } catch (Throwable ignored) {
        }

        // Same normalisation as phoneNo: null becomes empty, so a missing IMSI is queried again on
        // every call.
        cachedImsi = imsi == null ? "" : imsi;

        return cachedImsi;
    }

    /**
     * 获取手机屏幕分辨率
     */
    public static String screenResolution() {

        DisplayMetrics metric = AppContextHolder.appContext()
                                                                 .getResources()
                                                                 .getDisplayMetrics();
        // Formats width before height with an asterisk, e.g. 1080 by 1920 pixels gives
        // "1080*1920"; nothing is cached, so each call reads the metrics afresh.
        return metric.widthPixels + "*" + metric.heightPixels;
    }

    /**
     * 获取 androidId
     */
    @SuppressLint("HardwareIds")
    public static String androidId() {
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }

        // The Settings value is cached as returned; if it is empty or null, the isEmpty check
        // above makes the next call read it again.
        String strAndroidId = Settings.Secure.getString(
                AppContextHolder.appContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        cachedAndroidId = strAndroidId;
        return cachedAndroidId;
    }

    @SuppressLint("HardwareIds")
    public static String wifiMac() {
        if (!TextUtils.isEmpty(cachedWifiMac)) {
            return cachedWifiMac;
        }

        String wifiMac = null;
        // Reads the MAC from the current Wi-Fi connection info through the application context; a
        // missing WifiManager or connection info leaves it null, stored as empty.
        WifiManager wifi = (WifiManager) AppContextHolder.appContext()
                                                                        .getApplicationContext()
                                                                        .getSystemService(
                                                                                Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                wifiMac = info.getMacAddress();
            }
        }
        cachedWifiMac = wifiMac == null ? "" : wifiMac;
        return cachedWifiMac;
    }

    @NonNull
    @Override
    public String toString() {
        // Every getter is called here, so building this string may query the telephony, Wi-Fi and
        // connectivity services and fill the caches; all values come from static state, so every
        // instance prints the same text.
        return "Device{" +
                "Platform='" + Platform + '\'' +
                ", Model='" + Model + '\'' +
                ", SystemVersion='" + SystemVersion + '\'' +
                ", SDK_INT=" + SDK_INT +
                ", SDK='" + SDK + '\'' +
                ", uniqueId='" + uniqueId() + '\'' +
                ", imsi='" + imsi() + '\'' +
                ", phoneNo='" + phoneNo() + '\'' +
                ", androidId='" + androidId() + '\'' +
                ", wifiMac='" + wifiMac() + '\'' +
                ", networkType='" + networkType() + '\'' +
                '}';
    }
}
