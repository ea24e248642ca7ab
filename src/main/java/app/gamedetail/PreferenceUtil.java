package app.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preference files of the statistics log sender: its state (session, send times), the device
 * ids, the send config and the app's version info.
 */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("statistics_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDeviceIdSharedPreferences(Context context) {
        return context.getSharedPreferences("statistics_device_id", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSendConfigSharedPreferences(Context context) {
        return context.getSharedPreferences("statistics_send_config", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getVersionInfoSharedPreferences(Context context) {
        return context.getSharedPreferences("statistics_version_info", Context.MODE_PRIVATE);
    }
}
