/*
 * Reads device identifiers and the screen size on demand and caches each in a static field for the
 * life of the process. An empty string, or null for the screen size, marks a value not yet
 * obtained, so later calls retry until a value is stored. Telephony values are read only after
 * READ_PHONE_STATE is granted. Failures are swallowed, so callers get the cached or empty value
 * instead of an exception.
 */
package cn.m4399.analy;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DeviceInfo2 {
    private static String androidId = "";
    private static String imei = "";
    private static String imsi = "";
    private static Pair<Integer, Integer> screenSize = null;
    private static String wifiMacAddress = "";

    /**
     * Retries on each call while the cached id is empty and a context is given; any failure leaves
     * the cache empty.
     */
    public static String getAndroidId(Context context) {
        if (context != null && androidId.isEmpty()) {
            try {
                androidId = StringUtils2.sanitize(Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id"));
            } catch (Throwable ignored) {
            }
        }
        return androidId;
    }

    /**
     * Picks one source by API level: WifiManager below 23, the wlan0 sysfs file on 23, and the
     * NetworkInterface list from 24 on. The result is reused once StringUtils2.isEmpty reports it
     * non-empty.
     */
    public static String getMacAddress(Context context) {
        if (!StringUtils2.isEmpty(wifiMacAddress)) {
            return wifiMacAddress;
        }
        if (Build.VERSION.SDK_INT < 23) {
            wifiMacAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            wifiMacAddress = readMacFromFile();
        } else if (Build.VERSION.SDK_INT >= 24) {
            wifiMacAddress = getMacFromInterface();
        }
        return wifiMacAddress;
    }

    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        if (wifi == null) {
            return "";
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception ignored) {
        }
        if (info == null) {
            return null;
        }
        String address = info.getMacAddress();
        // Uppercased with the English locale, so the case mapping does not depend on the device
        // locale.
        if (!StringUtils2.isEmpty(address)) {
            address = address.toUpperCase(Locale.ENGLISH);
        }
        return address;
    }

    public static String getImei(Context context) {
        if (context == null || !imei.isEmpty()) {
            return imei;
        }
        try {
            // A result other than PERMISSION_GRANTED returns "" without caching, so a later
            // grant is picked up.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager m = getTelephonyManager(context);
            String deviceId;
            if (Build.VERSION.SDK_INT >= 26) {
                // getImei(int) is looked up reflectively so older SDKs still compile against it
                Method method = m.getClass().getMethod("getImei", new Class[]{Integer.TYPE});
                // Index 0 asks for the IMEI of the first SIM slot.
                deviceId = (String) method.invoke(m, new Object[]{Integer.valueOf(0)});
            } else {
                deviceId = m.getDeviceId();
            }
            imei = StringUtils2.sanitize(deviceId);
        } catch (Throwable ignored) {
        }

        return imei;
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        // Only the first call with a non-null context measures. The pair holds pixel width, then
        // height. A call with a null context before that returns null.
        if (context != null && screenSize == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenSize = new Pair<>(dm.widthPixels, dm.heightPixels);
        }
        return screenSize;
    }

    public static String getImsi(Context context) {
        // From API 29 on nothing assigns imsi, so "" is returned without querying the subscriber
        // id.
        if (context == null || !imsi.isEmpty() || Build.VERSION.SDK_INT >= 29) {
            return imsi;
        }
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            imsi = StringUtils2.sanitize(getTelephonyManager(context).getSubscriberId());
        } catch (Throwable ignored) {
        }
        return imsi;
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService("phone");
    }

    private static String readMacFromFile() {
        String result = "";
        BufferedReader bufferedReader = null;
        try {
            // The file's first line is returned as read; an IOException is printed and leaves the
            // result empty.
            bufferedReader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
            result = bufferedReader.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    private static String getMacFromInterface() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0, compared case-insensitively, is used. With no
                // such interface, or on an exception, the result is empty.
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = intf.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    } else {
                        StringBuilder res = new StringBuilder();
                        // Each byte becomes two uppercase hex digits plus a colon, and the
                        // trailing colon is then dropped, e.g. bytes 0x0A,0x1B give "0A:1B:" and
                        // then "0A:1B".
                        for (byte octet : hardwareAddress) {
                            res.append(String.format("%02X:", new Object[]{octet}));
                        }
                        if (res.length() > 0) {
                            res.deleteCharAt(res.length() - 1);
                        }
                        return res.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
