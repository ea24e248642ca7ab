package app.gamedetail

import android.content.Context
import com.syroria.lib_statistics.AnalyticsUtils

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
}
