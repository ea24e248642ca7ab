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

    /**
     * Supplies the channel that upgrade reports are tagged with; asked again on every read.
     */
    public interface UpgradeChannelSource {
        String getValue();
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
