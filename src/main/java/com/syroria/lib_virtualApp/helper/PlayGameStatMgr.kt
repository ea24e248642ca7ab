/*
 * Measures how long a hosted game is played and reports when play starts and ends. The first
 * created activity's "download_extra_data" JSON is read into source, uid, gameId and packageName.
 * A play session opens on the first resume: it records lastPlayGameTime, sends a start event and
 * calls PlayTimeManager.startPlay. It closes once the count of resumed activities drops to zero
 * after a pause: it computes the duration, sends an end event and, for sessions of at least one
 * second, calls endPlay. Coroutines run on MainScope, so the delayed checks run on the main
 * thread.
 */
package com.syroria.lib_virtualApp.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_utils.utils.LogUtils
import com.framework.manager.udid.UdidManager
import com.framework.utils.DeviceUtils
import com.framework.utils.JSONUtils
import com.pm.api.core.AppCallback
import app.gamedetail.LaunchEventSender
import app.gamedetail.PlayTimeManager
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayGameStatMgr : Application.ActivityLifecycleCallbacks,
    AppCallback, CoroutineScope {
    /**
     * Goes up on each resume and down on each pause; zero means no activity is in the foreground.
     */
    private var foregroundActivitySize = 0
    /**
     * Zero means no session is open. startPlayGame and endPlayGame both check it, so repeated
     * resumes do not restart a session and repeated ends do not report twice.
     */
    var lastPlayGameTime = 0L
    var gameId = ""
    var packageName = ""
    private val scope = MainScope()


    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private var uid = ""
    private var source = ""
    /**
     * Passed to startPlay; it is cleared after the first resume, so only the first session is
     * flagged.
     */
    private var isFirstPlay: Boolean = true
    /**
     * Stays true for 10 s after the launch data is read; pauses in that window wait PLAY_DELAY_MS
     * before checking whether play has ended.
     */
    private var inGracePeriod: Boolean = true
    /**
     * Records whether the pause waited, so endPlayGame can subtract that wait from the duration.
     */
    private var endAfterDelay: Boolean = false

    companion object {
        private const val PLAY_DELAY_MS = 2000L

        private var TAG = "PlayGameStatMgr"

        private val lazyInstance =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PlayGameStatMgr() }


        val instance: PlayGameStatMgr by lazyInstance
    }


    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        readLaunchSource(activity)
    }

    private fun readLaunchSource(activity: Activity?) {

        // Runs only while source is empty. If the extra is missing, source stays empty, so the
        // next created activity repeats this block and starts another grace timer.
        if (TextUtils.isEmpty(source)) {
            val packageName = activity?.intent?.getStringExtra("download_extra_data")
            if (packageName != null) {
                source = packageName
            }
            JSONUtils.parseJSONObjectFromString(source).let { jsonObject ->
                uid = JSONUtils.getString("uid", jsonObject)
                gameId = JSONUtils.getString("game_id", jsonObject)
                this.packageName = JSONUtils.getString("package_name", jsonObject)
            }

            // 10秒后禁用缓冲期标志
            launch {
                delay(10000L)
                inGracePeriod = false
            }
        }

    }

    override fun onActivityResumed(activity: Activity?) {
        // The counter goes up before startPlayGame, and isFirstPlay is cleared afterwards, so the
        // first startPlay call still gets true.
        foregroundActivitySize++
        var currentPackageName = activity?.packageName ?: throw NullPointerException()
        LogUtils.d(TAG, "onActivityResumed: currentPackageName${currentPackageName}")
        startPlayGame(currentPackageName)
        isFirstPlay = false

    }

    override fun onActivityPaused(activity: Activity?) {

        foregroundActivitySize--
        val currentPackageName = activity?.packageName ?: throw NullPointerException()
        LogUtils.d(TAG, "onActivityPaused: foregroundActivitySize$foregroundActivitySize")
        LogUtils.d(TAG, "onActivityPaused: currentPackageName${currentPackageName}")
        // inGracePeriod is read when the pause happens. For example, a pause at t and a resume at
        // t+1 s leave the count at 1 when the 2 s wait ends, so the session continues.
        launch {
            val waited = inGracePeriod
            if (waited) {
                delay(PLAY_DELAY_MS)
            }
            // Play ends only if nothing was resumed during the optional wait.
            if (foregroundActivitySize == 0) {
                endAfterDelay = waited
                endPlayGame(currentPackageName)

            }
        }

    }

    private fun startPlayGame(gamePackageName: String) {

        if (lastPlayGameTime != 0L) {

            return
        }
        LogUtils.d(TAG, "startPlayGame: gamePackageName${gamePackageName}")

        lastPlayGameTime = System.currentTimeMillis()

        reportPlayStart(
            BaseApplication.get(), DeviceUtils.getUniqueID(),
            UdidManager.getInstance().udid, gamePackageName
        )
        (BaseApplication.getService("playGame") as PlayTimeManager).startPlay(
            gamePackageName,
            source,
            lastPlayGameTime,
            isFirstPlay
        )
    }

    private fun endPlayGame(gamePackageName: String) {
        if (lastPlayGameTime == 0L) return
        LogUtils.d(TAG, "endPlayGame: gamePackageName${gamePackageName}")
        // Subtracts the wait and truncates to whole seconds. Example: a start at 10 000 and an end
        // at 15 750 with a wait give 15 750 − 10 000 − 2 000 = 3 750, which truncates to 3 000 ms.
        val duration =
            abs((System.currentTimeMillis() - lastPlayGameTime - if (endAfterDelay) PLAY_DELAY_MS else 0L) / 1000 * 1000)
        reportPlayEnd(
            BaseApplication.get(),
            DeviceUtils.getUniqueID(),
            UdidManager.getInstance().udid,
            gamePackageName,
            duration
        )
        // The end event is always sent, but PlayTimeManager receives only sessions of one second
        // or longer.
        if (duration >= 1000) {
            (BaseApplication.getService("playGame") as PlayTimeManager).endPlay(
                gamePackageName,
                source,
                System.currentTimeMillis(),
                duration
            )
        }
        // Clearing this lets the next resume open a new session.
        lastPlayGameTime = 0L
    }

    private fun reportPlayStart(
        appCtx: Context,
        deviceId: String,
        udid: String,
        gamePackageName: String,
    ) {
        val param = HashMap<String, String>().apply {
            put("deviceId", deviceId)
            put("udid", udid)
            put("uid", uid)
            put("packageName", gamePackageName)
            JsonUtilsExt.addJSONObjStrToHashMapString(source, this)
            // gameId is put after the source fields are merged, so it replaces any gameId entry
            // the merge added.
            put("gameId", gameId)

        }
        LogUtils.d(TAG, "action: yiwan_playgame_start")
        for (entry in param.entries) {
            LogUtils.d(TAG, "param:${entry}")

        }
        LaunchEventSender.onEvent(
            appCtx,
            "yiwan_playgame_start",
            param,
            true
        )
    }

    private fun reportPlayEnd(
        appCtx: Context,
        deviceId: String,
        udid: String,
        gamePackageName: String,
        duration: Long
    ) {
        val param = HashMap<String, String>().apply {
            put("deviceId", deviceId)
            put("udid", udid)
            put("uid", uid)
            put("packageName", gamePackageName)
            JsonUtilsExt.addJSONObjStrToHashMapString(source, this)
            put("gameId", gameId)
            // The duration is the truncated millisecond value from endPlayGame, sent as a string.
            put("duration", duration.toString())

        }
        LogUtils.d(TAG, "action: yiwan_playgame_end")

        for (entry in param.entries) {
            LogUtils.d(TAG, "param:${entry}")

        }
        LaunchEventSender.onEvent(
            appCtx,
            "yiwan_playgame_end",
            param,
            true
        )
    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun beforeApplicationCreate(packageName: String?, processName: String?, application: Application?) {

    }

    override fun afterApplicationCreate(packageName: String?, processName: String?, application: Application?) {
        // Play is tracked only from this registration onward.
        application?.registerActivityLifecycleCallbacks(this)
    }

    override fun beforeStartApplication(packageName: String?, processName: String?, context: Context?) {
    }
}
