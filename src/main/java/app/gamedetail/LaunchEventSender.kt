package app.gamedetail

import android.content.Context
import com.syroria.lib_statistics.AnalyticsUtils
import com.talrabex.model.UEKV

/**
 * Sends the game download / play start / play end events to the statistics service. Null values
 * are sent as "". The immediate flag is kept for the callers: the statistics service sends each
 * event as it comes.
 */
object LaunchEventSender {

    @JvmStatic
    fun onEvent(context: Context?, eventId: String, params: Map<String, Any?>?, immediate: Boolean) {
        val data = HashMap<String, Any>()
        params?.forEach { (key, value) -> data[key] = value ?: "" }
        AnalyticsUtils.onEvent(eventId, data)
    }

    /**
     * The day's first launch (LaunchTracker): an event with the device's base info, kept in the
     * statistics log sender's daily log.
     */
    @JvmStatic
    fun onEventLaunchDaily(context: Context) {
        CacheServiceProxy.getCacheService(context)
            ?.cacheHandler(UEKV("launch_daily", DeviceInfo2.getBaseInfo(context), -1L, 1), false, 1)
    }

    /**
     * The first launch after an upgrade: the daily launch event under its own name, with the
     * values LaunchTracker adds (old version name, upgrade channel).
     */
    @JvmStatic
    fun onEventLaunchDailyAppUpgardeType(context: Context, kvMap: Map<String, Any>) {
        CacheServiceProxy.getCacheService(context)
            ?.cacheHandler(UEKV("launch_daily_app_upgrade", kvMap, -1L, 1), false, 1)
    }
}
