/*
 * Wraps the mobile analytics SDK behind static helpers that configure it once and then report
 * events. init builds the SDK with media, channel, user and options, and registers a listener that
 * pushes later device-id updates into the SDK. Every reporting method first drops calls with an
 * empty event id or made before the SDK reports itself initialised, then sends only when the
 * startup config's isOpenUmeng flag is on. An event gets its properties, then the JSON route from
 * RouteTracker, then is committed; SDK errors are caught and printed, so callers never see them.
 */
package com.syroria.lib_statistics

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import cn.m4399.analy.api.AnalyticsMedia
import cn.m4399.analy.api.AnalyticsOptions
import cn.m4399.analy.api.AnalyticsUser
import cn.m4399.analy.api.MobileAnalytics
import cn.m4399.analy.api.MobileEvent
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.ChannelUtil
import com.framework.manager.udid.UdidManager
import com.framework.swapper.ApplicationSwapper
import com.framework.swapper.interfaces.IStartupConfig
import com.syroria.lib_statistics.route.RouteTracker
import timber.log.Timber

class AnalyticsUtils {

    companion object {
        /**
         * Tag used for every Timber log line in this class.
         */
        var TAG = "AnalyticsUtils"

        /**
         * Must run before any other method here, since they all check MobileAnalytics.isInited and
         * otherwise do nothing. Any exception during setup is swallowed, which leaves the SDK
         * uninitialised and every reporting method silent.
         */
        fun init(context: Context) {
            try {
                // The flush interval (4 + 1) * 1000 is passed as 5000. The dialog context class is
                // loaded by name, so if that class is absent Class.forName throws and the catch
                // below ends setup.
                val initializer = MobileAnalytics.Initializer(context)
                    .withMedia(
                        AnalyticsMedia().withMediaId("YOUR_MEDIA_ID")
                            .withChannelId(ChannelUtil.getChannel(context))
                    )
                    .withUser(AnalyticsUser().withVid(UdidManager.getInstance().udid))
                    .withOptions(
                        AnalyticsOptions()
                            .useDebuggable(AppConfig.isDevelopMode)
                            .withAutoTrace(false)
                            .withFlushBuffSize(2)
                            .withFlushInterval((4 + 1) * 1000)
                            .withDialogContextClass(
                                Class.forName(
                                    "com.syroria.module_home.business.HomeActivity"
                                ) as Class<Activity>
                            )
                    )
                    .initialize()
                // Keeps the SDK's vid in step with device ids that UdidManager delivers after
                // setup.
                UdidManager.getInstance().addListener(VidUpdateListener())
            } catch (e: Exception) {

            }
        }

        /**
         * Reads the id from UdidManager again instead of using the callback argument; the data
         * callback does nothing.
         */
        private class VidUpdateListener : UdidManager.Callback {
            override fun onGetUdid(udid: String?) {
                MobileAnalytics.setVid(UdidManager.getInstance().udid)
            }

            override fun onGetUdidData(udid: String?) {

            }

        }

        /**
         * Returns the SDK's basic info, or an empty string when the SDK is not initialised or the
         * call throws.
         */
        fun getBasicInfo(): String {
            return try {
                if (MobileAnalytics.isInited()) {
                    MobileAnalytics.getBasicInfo()
                } else {
                    ""
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Ignored without error before init; a null uid is passed straight to the SDK.
         */
        fun setUid(uid: String?) {
            try {
                if (MobileAnalytics.isInited()) {
                    MobileAnalytics.setUid(uid)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Property rules: String and Number values go through as they are, Boolean becomes 1 or 0,
         * and anything else, null included, is logged as illegal and skipped. For example {"tab":
         * "home", "pos": 3, "new": true, "ids": listOf(1)} sends tab=home, pos=3 and new=1 and
         * drops ids. A null map sends the event with only its route.
         */
        fun onEvent(eventId: String, eventData: Map<String, Any>?) {
            if (TextUtils.isEmpty(eventId)) {
                return
            }
            if (!MobileAnalytics.isInited()) {
                return
            }
            Timber.tag(TAG).d(eventId)
            // Reporting depends on this flag even after the SDK is initialised; when it is off the
            // event id is logged but nothing is sent.
            val iStartupConfig: IStartupConfig =
                ApplicationSwapper.getInstance().startupConfig
            if (iStartupConfig.isOpenUmeng()) {
                try {
                    val event = MobileEvent.maker(eventId)
                    eventData?.let {
                        for (key in eventData.keys) {
                            val value: Any? = eventData[key]
                            if (value is String) {
                                event.property(key, value as String?)
                            } else if (value is Number) {
                                event.property(key, value as Number?)
                            } else if (value is Boolean) {
                                event.property(key, if (value) 1 else 0)
                            } else {

                                Timber.tag(TAG).e(
                                    "eventId:$eventId key:$key value is Illegal"
                                )
                            }
                        }
                        Timber.tag(TAG).d("eventData:$eventData")
                    }
                    // The current route is attached to each event just before commit.
                    val trace: String = RouteTracker.getRouteJSON().toString()
                    event.route(trace)
                    Timber.tag(TAG).d("trace:$trace")
                    event.commit()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        // keysValues holds alternating keys and values
        fun onEvent(eventId: String, vararg keysValues: String) {
            // Builds a map only for a non-empty, even-length list: ("a","1","b","2") gives {a=1,
            // b=2}, while ("a","1","b") or no arguments give a null map, so the event goes out
            // with no properties. A repeated key keeps its last value.
            var map: HashMap<String, String>? = null
            if (keysValues.isNotEmpty() && keysValues.size % 2 == 0) {
                map = HashMap<String, String>()
                for (i in 0 until keysValues.size / 2) {
                    val key = keysValues[i * 2]
                    val value = keysValues[i * 2 + 1]
                    if (key != null) {
                        map[key] = value
                    }
                }
            }
            onEvent(eventId, map)
        }

        /**
         * Sends the whole string as one property named "default"; an empty string drops the event
         * entirely, unlike the map overload.
         */
        fun onEvent(eventId: String, eventString: String) {
            if (TextUtils.isEmpty(eventId)) {
                return
            }
            if (TextUtils.isEmpty(eventString)) {
                return
            }
            if (!MobileAnalytics.isInited()) {
                return
            }
            Timber.tag(TAG).d(eventId)
            Timber.tag(TAG).d("eventString:$eventString")
            val iStartupConfig: IStartupConfig =
                ApplicationSwapper.getInstance().startupConfig
            if (iStartupConfig.isOpenUmeng()) {
                try {
                    val event = MobileEvent.maker(eventId)
                    event.property("default", eventString)
                    val trace: String = RouteTracker.getRouteJSON().toString()
                    event.route(trace)
                    Timber.tag(TAG).d("trace:$trace")
                    event.commit()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Reports a bare event that carries only the route.
         */
        fun onEvent(eventId: String) {
            if (TextUtils.isEmpty(eventId)) {
                return
            }
            if (!MobileAnalytics.isInited()) {
                return
            }
            Timber.tag(TAG).d(eventId)
            val iStartupConfig: IStartupConfig =
                ApplicationSwapper.getInstance().startupConfig
            if (iStartupConfig.isOpenUmeng()) {
                try {
                    val event = MobileEvent.maker(eventId)
                    val trace: String = RouteTracker.getRouteJSON().toString()
                    event.route(trace)
                    Timber.tag(TAG).d("trace:$trace")
                    event.commit()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Only calls startTrack on a fresh event for the id and commits nothing; endTrack builds
         * its own event for the same id and commits it.
         */
        fun startTrack(eventId: String) {
            if (TextUtils.isEmpty(eventId)) {
                return
            }
            if (!MobileAnalytics.isInited()) {
                return
            }
            Timber.tag(TAG).d(eventId)
            val iStartupConfig: IStartupConfig =
                ApplicationSwapper.getInstance().startupConfig
            if (iStartupConfig.isOpenUmeng()) {
                try {
                    val event = MobileEvent.maker(eventId)
                    event.startTrack()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Applies the same property rules and route as the map onEvent overload, then commits the
         * event that ends the track.
         */
        fun endTrack(eventId: String, eventData: Map<String, Any>?) {
            if (TextUtils.isEmpty(eventId)) {
                return
            }
            if (!MobileAnalytics.isInited()) {
                return
            }
            Timber.tag(TAG).d(eventId)
            val iStartupConfig: IStartupConfig =
                ApplicationSwapper.getInstance().startupConfig
            if (iStartupConfig.isOpenUmeng()) {
                try {
                    val event = MobileEvent.maker(eventId)
                    eventData?.let {
                        val it = eventData.keys.iterator()
                        while (it.hasNext()) {
                            val key = it.next()
                            val value: Any? = eventData[key]
                            if (value is String) {
                                event.property(key, value)
                            } else if (value is Number) {
                                event.property(key, value)
                            } else if (value is Boolean) {
                                event.property(key, if (value) 1 else 0)
                            } else {

                                // 不符合规范的数据若需要统计，请用String类型上报，可以确保数据不被遗失。
                                Timber.tag(TAG).e("eventId:$eventId key:$key value is Illegal")
                            }
                        }
                        Timber.tag(TAG).d("eventData:$eventData")
                    }
                    val trace: String = RouteTracker.getRouteJSON().toString()
                    event.route(trace)
                    Timber.tag(TAG).d("trace:$trace")
                    event.commit()
                } catch (e: Throwable) {
                    e.printStackTrace()

                }
            }
        }
    }
}
