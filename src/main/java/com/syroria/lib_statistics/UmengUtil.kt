/*
 * Sends analytics events, page views and activity resume/pause calls to the Umeng SDK, and echoes
 * event ids and data to Timber under one tag. A single lazily created instance keeps the context
 * given to init, and the event methods pass that context to MobclickAgent, so init should run
 * first. The startup config's isOpenUmeng flag is read on each call, so turning it off stops
 * reporting while Timber logging of events goes on.
 */
package com.syroria.lib_statistics

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.ChannelUtil
import com.syroria.lib_utils.utils.LogUtils
import com.framework.swapper.ApplicationSwapper
import com.framework.swapper.interfaces.IStatEvent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class UmengUtil private constructor() : IStatEvent {

    /**
     * Null until init runs; read by the event, event-value and label methods when they report.
     */
    private var context: Context? = null

    fun init(context: Context?) {
        this.context = context
        // The channel read here is both logged and passed to UMConfigure.init.
        val channel = ChannelUtil.getChannel(context!!)
        LogUtils.i("DPApplication", "当前原生配置渠道号" + channel + "版本号:")

        // SDK logging is on exactly when AppConfig.isDevelopMode is true.
        UMConfigure.setLogEnabled(AppConfig.isDevelopMode)
        UMConfigure.init(context,
            "YOUR_UMENG_APP_KEY",
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_PUSH_SECRET")
    }


    override fun onEvent(eventId: String) {
        // The flag is read per call, not cached, so a config change applies to the next event; the
        // Timber line below runs either way.
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            MobclickAgent.onEvent(context, eventId)
        }
        Timber.tag(TAG).d(eventId)
    }

    override fun onEvent(eventId: String, eventData: String) {
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            MobclickAgent.onEvent(context, eventId, eventData)
        }
        Timber.tag(TAG).d(eventId)
        Timber.tag(TAG).d(eventData)
    }

    /**
     * Arguments are taken as alternating key and value: ("id","7","src","home") becomes {id=7,
     * src=home} and goes to the map overload. An empty or odd-length list, such as ("id"), builds
     * no map and throws NullPointerException.
     */
    override fun onEvent(eventId: String, vararg keysvalues: String) {
        var obj: MutableMap<String, String>? = null
        if (keysvalues.size != 0 && keysvalues.size % 2 == 0) {
            obj = HashMap()
            // i counts pairs: i=1 reads the key at index 2 and the value at index 3. A repeated
            // key keeps its later value.
            for (i in 0 until keysvalues.size / 2) {
                obj[keysvalues[i * 2]] = keysvalues[i * 2 + 1]
            }
        }
        if (obj != null) onEvent(eventId, obj)
        else throw NullPointerException()
    }

    override fun onEvent(eventId: String, eventData: Map<String, String>) {
        val application = ApplicationSwapper.getInstance()
        if (application.startupConfig.isOpenUmeng) {
            MobclickAgent.onEvent(context, eventId, eventData)
        }
        Timber.tag(TAG).d(eventId)
        Timber.tag(TAG).d(eventData.toString())

        if (application.startupConfig.releaseMode == 2 && (TextUtils.isEmpty(
                eventId) || eventId.startsWith("dev"))
        ) {
            return
        }
    }

    /**
     * Writes label into the caller's own map with the event id as key, so the map passed in is
     * changed; an empty label leaves it as it is. Unlike the other event methods, nothing goes to
     * Timber here.
     */
    @Deprecated("")
    override fun onEvent(
        eventId: String,
        label: String,
        eventData: MutableMap<String, String>,
    ) {
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            if (!TextUtils.isEmpty(label)) {
                eventData[eventId] = label
            }
            MobclickAgent.onEvent(context, eventId, eventData)
        }
    }

    override fun onPageStart(string: String) {
        // An empty page name returns before logging and before reaching the SDK.
        if (TextUtils.isEmpty(string)) return
        Timber.d("onPageStart:string===${string}")
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            MobclickAgent.onPageStart(string)
        }
    }

    override fun onPageEnd(string: String) {
        if (TextUtils.isEmpty(string)) return
        Timber.d("onPageEnd:string===${string}")
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            MobclickAgent.onPageEnd(string)
        }
    }

    override fun onResume(activity: Activity) {
        Timber.d("onResume:activity===${activity}")
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            MobclickAgent.onResume(activity)
        }
    }

    override fun onPause(activity: Activity) {
        Timber.d("onPause:activity===${activity}")
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            MobclickAgent.onPause(activity)
        }
    }

    /**
     * Not part of IStatEvent. It reports a numeric duration with the event, and null eventData
     * skips only the Timber dump of the map.
     */
    fun onEventValue(eventId: String?, eventData: Map<String, String>?, duration: Int) {
        if (ApplicationSwapper.getInstance().startupConfig.isOpenUmeng) {
            MobclickAgent.onEventValue(context, eventId, eventData, duration)
        }
        Timber.tag(TAG).d(eventId)
        if (eventData != null) {
            Timber.tag(TAG).d(eventData.toString())
        }
    }

    override fun onEventLog(
        s: String,
        map: Map<String, Any>,
        b: Boolean,
    ) {
        // Not handled by this implementation.
    }


    companion object {
        private var TAG = "UmengUtil"

        /**
         * SYNCHRONIZED builds the instance under a lock on first access, so concurrent first
         * callers share one object.
         */
        val instance: UmengUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UmengUtil()
        }
    }
}
