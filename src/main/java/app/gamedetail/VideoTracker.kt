/*
 * Sends start and end analytics pairs for video playback and for video exposure, flattening each
 * video's extra JSON into string parameters. An exposure end is dropped unless both source and URL
 * are present. It is also limited to one report per source and URL every 30 seconds, with the
 * times kept in a lazily created map.
 */
package app.gamedetail

import android.text.TextUtils
import com.syroria.lib_statistics.AnalyticsUtils
import com.syroria.lib_utils.utils.JsonUtilsExt
import java.util.concurrent.ConcurrentHashMap

internal object VideoTracker {
    // 视频埋点相关
    private var lastExposureTimes: ConcurrentHashMap<String?, Long?>? = null
    fun onVideoPlayStart() {
        AnalyticsUtils.startTrack(TrackEvents.app_video_play)
    }

    fun onVideoPlayEnd(percent: Int, videoModel: VideoModel) {
        val mapParams = HashMap<String, String>()
        JsonUtilsExt.addJSONObjStrToHashMapString(videoModel.getVideoExtraData().toString(), mapParams)
        // This key is set after flattening, so it overrides any percent key in the extra data.
        mapParams[VideoPlayParams.VIDEO_PLAY_TIME_PERCENT] = percent.toString()
        AnalyticsUtils.endTrack(TrackEvents.app_video_play, mapParams)
    }

    fun onVideoExposureStart() {
        AnalyticsUtils.startTrack(TrackEvents.app_video_exposure)
    }

    fun onVideoExposureEnd(videoModel: VideoModel) {
        val mapParams = HashMap<String, String>()
        JsonUtilsExt.addJSONObjStrToHashMapString(videoModel.getVideoExtraData().toString(), mapParams)

        // 防止对应埋点无数据上报
        if (TextUtils.isEmpty(mapParams[DownloadExtraKeys.VIDEO_EXTRA_SOURCE_URL]) || TextUtils.isEmpty(mapParams["source"])) {
            return
        }

        if (lastExposureTimes == null) {
            lastExposureTimes = ConcurrentHashMap()
        }

        val key: String = mapParams["source"] + mapParams[DownloadExtraKeys.VIDEO_EXTRA_SOURCE_URL]
        val now: Long = System.currentTimeMillis()
        val lastTime: Long? = lastExposureTimes!!.get(key)
        // Elapsed time is counted in whole seconds by integer division: 29999 ms gives 29 and is
        // suppressed, while 30000 ms gives 30 and is reported. Suppressed calls don't move the
        // stored time.
        if (lastTime != null && (now - lastTime) / 1000 < 30) {
            // 防止视频曝光埋点频繁上报
            return
        }

        lastExposureTimes!!.put(key, now)
        AnalyticsUtils.endTrack(TrackEvents.app_video_exposure, mapParams)
    }
}
