/*
 * Runs launch-time bookkeeping backed by SharedPreferences. First it emits either a daily launch
 * event or an upgrade event, depending on the stored version info. Then it asks the cache service
 * to send the daily log if none was sent on the current day. Day comparisons divide epoch
 * milliseconds by 86,400,000, so a day rolls over at UTC midnight.
 */
package app.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class LaunchTracker {
    private static final String OLD_VERSION_NAME_KEY = "old_version_name";
    private static final String UPGRADE_CHANNEL_KEY = "upgrade_channel";

    public static void onLaunchAction(Context context) {
        handleVersionLaunch(context);
        sendDailyLogIfNeeded(context);
    }

    private static void sendDailyLogIfNeeded(Context context) {
        long lastDailyLogSendTs = PreferenceUtil.getSharedPreferences(context).getLong("last_daily_log_send_ts", 0L);
        Logger3.debug(
                "sendDailyLogAction\n" +
                "ctm: " + System.currentTimeMillis() + "\n" +
                "lastDailyLogSendTs: " + lastDailyLogSendTs
        );
        // Example: a stored timestamp of 0 falls on day 0, so on a fresh install any current time
        // triggers a send.
        if (System.currentTimeMillis() / (1000 * 60 * 60 * 24) != lastDailyLogSendTs / (1000 * 60 * 60 * 24)) {
            Logger3.debug(
                    "sendDailyLog: true"
            );
            // A null packable adds nothing to the daily cache. With the default
            // ReportCacheManager, type 1 with force upload only triggers sendDailyLog, and only
            // when the network is connected.
            CacheServiceProxy.getCacheService(context).cacheHandler(null, true, 1);
        } else {
            Logger3.debug(
                    "sendDailyLog: false"
            );
        }

    }

    private static void handleVersionLaunch(Context context) {
        SharedPreferences sp = PreferenceUtil.getSharedPreferences(context);
        long lastSessionStartTs = sp.getLong("last_session_start_ts", 0L);
        SharedPreferences versionInfoSp = PreferenceUtil.getVersionInfoSharedPreferences(context);
        String oldVersionCode = versionInfoSp.getString("version_code", "");
        String oldVersionName = versionInfoSp.getString("version_name", "");
        String newVersionCode = DeviceInfo2.getVersionCode(context);
        String newVersionName = DeviceInfo2.getVersionName(context);
        Map<String, Object> kvMap = DeviceInfo2.getBaseInfo(context);
        // If the version code and name are unchanged, only a new UTC day since the last recorded
        // session start emits the daily launch event.
        if (TextUtils.equals(oldVersionCode, newVersionCode)
                && TextUtils.equals(oldVersionName, newVersionName)) {
            if (System.currentTimeMillis() / (1000 * 60 * 60 * 24)
                    != lastSessionStartTs / (1000 * 60 * 60 * 24)) {
                LaunchEventSender.onEventLaunchDaily(context);
                // The last session start is copied from session_start_ts, which this class reads
                // but never writes.
                long currentTs = sp.getLong("session_start_ts", 0L);
                sp.edit().putLong("last_session_start_ts", currentTs).apply();
            }
        } else {
            saveVersionInfo(context);
            // A zero last session start means no session was ever recorded, so a version change
            // counts as a first launch rather than an upgrade.
            if (0L == lastSessionStartTs) {
                LaunchEventSender.onEventLaunchDaily(context);
            } else {
                // The upgrade event carries the base device info plus the previous version name
                // and the upgrade channel.
                kvMap.put(OLD_VERSION_NAME_KEY, oldVersionName);
                kvMap.put(UPGRADE_CHANNEL_KEY, Config2.getUpgradeChannel());
                LaunchEventSender.onEventLaunchDailyAppUpgardeType(context, kvMap);
            }
            long currentTs = sp.getLong("session_start_ts", 0L);
            sp.edit().putLong("last_session_start_ts", currentTs).apply();
        }
    }

    private static void saveVersionInfo(Context context) {
        SharedPreferences versionInfoSp = PreferenceUtil.getVersionInfoSharedPreferences(context);
        String newVersionCode = DeviceInfo2.getVersionCode(context);
        String newVersionName = DeviceInfo2.getVersionName(context);
        versionInfoSp.edit()
                .putString("version_code", newVersionCode)
                .putString("version_name", newVersionName)
                .putString("upgrade_ts", "" + System.currentTimeMillis())
                .apply();
    }
}
