package app.gamedetail;

import android.content.Context;

/**
 * Process-wide values for the statistics reporter, filled once by StatisticsInitializer at
 * startup. Until setInitComplete(true) runs, readers must treat the device values as unknown.
 */
public class Config2 {
    public static String DEVICEID;
    public static String VERSION_CODE;
    public static String VERSION_NAME;

    private static String channel;
    private static String udid;
    private static String appName;
    private static String deviceModel;
    private static boolean online = true;
    private static volatile boolean initComplete = false;
    private static UpgradeChannelSource upgradeChannelImp;

    /** The signed-in user's auth values, sent with each event's base info. */
    public static String mauth;
    public static String pauth;
    /** The wrapper (e.g. a game engine plugin) the SDK runs in, and its version; null when none. */
    public static String mWrapperType;
    public static String mWrapperVersion;
    public static String mVerticalType;
    /** The GPU's renderer and vendor, when the app has read them (DeviceInfo2.getGPUInfo). */
    public static String GPU_RENDERER;
    public static String GPU_VENDER;
    /** Whether logs are sent encrypted. */
    public static boolean sEncrypt = false;
    /** Activities' starts and ends are followed on their own (onResume/onPause); when off, the app reports pages. */
    public static boolean ACTIVITY_DURATION_OPEN = true;
    /** Whether a crash's throwable is reported; when off the crash is only noted. */
    public static boolean CATCH_EXCEPTION = true;
    /** A session goes on if the app comes back within this time after leaving. */
    public static long kContinueSessionMillis = 30 * 1000L;
    private static final String SDK_VERSION = "1.0";
    private static final int PAGE_TRACE_SIZE = 10;
    private static final java.util.LinkedList<String> pageTrace = new java.util.LinkedList<String>();
    private static String appKey;

    /**
     * Supplies the channel that upgrade reports are tagged with; asked again on every read.
     */
    public interface UpgradeChannelSource {
        String getValue();
    }

    /**
     * The app key the manifest names (meta-data M4399STAT_APPKEY), or the package name; read once.
     */
    public static String getAppKey(Context context) {
        if (appKey == null) {
            appKey = DeviceInfo2.getAppKey(context);
        }
        return appKey;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Keeps the last PAGE_TRACE_SIZE pages started.
     */
    public static synchronized void addPageTrace(String page) {
        pageTrace.add(page);
        if (pageTrace.size() > PAGE_TRACE_SIZE) {
            pageTrace.removeFirst();
        }
    }

    /**
     * The pages started, oldest first, joined by "|".
     */
    public static synchronized String getCurrentPageTrace() {
        StringBuilder sb = new StringBuilder();
        for (String page : pageTrace) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(page);
        }
        return sb.toString();
    }

    public static void setDeviceId(String deviceId) {
        DEVICEID = deviceId;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel(Context context) {
        return channel;
    }

    public static void setUDID(String value) {
        udid = value;
    }

    public static String getUDID(Context context) {
        return udid;
    }

    public static void setUpgradeChannelImp(UpgradeChannelSource source) {
        upgradeChannelImp = source;
    }

    public static String getUpgradeChannel() {
        return upgradeChannelImp == null ? "" : upgradeChannelImp.getValue();
    }

    public static void setOnline(boolean value) {
        online = value;
    }

    public static boolean isOnline() {
        return online;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setDeviceModel(String value) {
        deviceModel = value;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    public static void setVersionCode(String value) {
        VERSION_CODE = value;
    }

    public static void setVersionName(String value) {
        VERSION_NAME = value;
    }

    public static void setInitComplete(boolean value) {
        initComplete = value;
    }

    public static boolean isInitComplete() {
        return initComplete;
    }
}
