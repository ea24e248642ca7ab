/*
 * Tracks total and per-session game play time for apps held by the virtual app service, and
 * reports play start, play end, install and uninstall through request objects. A login change or
 * fetchPlayGame starts a sync that posts the installed app ids and loads the total, storing it in
 * Config. When offline, it waits on a network listener instead. endPlay adds each duration to the
 * session map, and once its request succeeds it raises the total and notifies weakly held
 * listeners. Coroutine bodies run on the MainScope this class delegates to.
 */
package com.syroria.lib_virtualApp.playgame

import app.gamedetail.AppListChangeListener
import app.gamedetail.AppManager2
import app.gamedetail.AppModel
import app.gamedetail.LoginListener
import app.gamedetail.LoginService
import app.gamedetail.PlayTimeListener
import app.gamedetail.PlayTimeManager
import app.gamedetail.UserInfo
import app.gamedetail.loadDataSync
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_statistics.AnalyticsUtils
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_virtualApp.config.ConfigKeys
import com.framework.config.Config
import com.framework.manager.network.NetworkStats
import com.framework.manager.network.NetworkStatusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.lang.ref.WeakReference

/**
 * Creating an instance subscribes it to app list and login events in init, so each instance
 * receives those callbacks.
 */
class PlayGameManager : NetworkStatusManager.NetworkChange, CoroutineScope by MainScope(),
    LoginListener, AppListChangeListener,
    PlayTimeManager {

    /**
     * Weak references let listeners be collected; cleared entries stay in the list and are skipped
     * when notifying.
     */
    private val timeListeners = ArrayList<WeakReference<PlayTimeListener>>()

    /**
     * Starts from the persisted Config value only when that value is positive, otherwise stays 0
     * until a sync or a successful endPlay.
     */
    override var totalPlayGameTime = 0L
        private set
    private val appPlayTimeProvider = GameInstallRequest()
    private val totalTimeProvider = PlayGameListProvider()
    private val startPlayRecord = GamePlayStartRequest()
    private val endPlayRecord = GamePlayEndRequest()
    private val loginAppIdsSync = GameSyncRequest()
    private val removedAppCleaner = GameUninstallRequest()
    /**
     * Durations summed per package name since the last clear; a package with no entry reads as 0.
     */
    private var sessionPlayTimes = HashMap<String, Long>()
    private val virtualApp: AppManager2 =
        BaseApplication.getService("virtualApp") as AppManager2

    init {
        val playGameTotalTime: Long =
            Config.getValue(ConfigKeys.PLAY_GAME_TOTAL_TIME)
        if (playGameTotalTime > 0) {
            totalPlayGameTime = playGameTotalTime
        }

        virtualApp.addAppListChangeListener(this)

        (BaseApplication.getService("login") as LoginService).addLoginListener(
            this
        )
    }

    override fun onLoginCancel() {}


    override fun getSessionPlayGameTime(packageName: String): Long {
        return sessionPlayTimes[packageName] ?: 0L
    }

    override fun clearSessionPlayGameTime(packageName: String) {
        // Stores 0 rather than removing the key, so the next endPlay adds onto 0.
        sessionPlayTimes[packageName] = 0L
    }

    override fun fetchPlayGame() {
        // Offline: register for network changes and return; syncPlayGameTime removes the listener,
        // so a reconnect syncs once.
        if (!NetworkStatusManager.checkIsAvalible()) {
            NetworkStatusManager.addNetworkChangeListener(this)
            return
        }
        syncPlayGameTime()
    }

    override fun change(state: NetworkStats?) {
        if (state?.networkAvalible() == true) {
            syncPlayGameTime()
        }
    }


    private fun syncPlayGameTime() {
        NetworkStatusManager.removeNetworkChangeListener(this)
        val array = JSONArray()
        // Each app's appId goes into the JSON array at its list index; the !! throws if any entry
        // is null.
        val appList = virtualApp.getAppList(100)
        for (index in appList.indices) {
            JsonUtilsExt.putObject(index, appList[index]!!.appId, array)
        }
        totalTimeProvider.ids = array.toString()

        // At most two attempts: a failed first load is retried once, and if both fail the total
        // and Config keep their old values.
        launch {
            if (totalTimeProvider.loadDataSync()) {
                refreshTotalTime()
            } else {
                if (totalTimeProvider.loadDataSync()) {
                    refreshTotalTime()
                }
            }
        }
    }

    private fun refreshTotalTime() {
        totalPlayGameTime = totalTimeProvider.totalTime.toLong()
        Config.setValue(ConfigKeys.PLAY_GAME_TOTAL_TIME, totalPlayGameTime)
        // Null tells listeners the whole total was reloaded, while endPlay passes the app that
        // changed it.
        notifyTotalTimeChanged(null)
    }

    override fun startPlay(packageName: String, source: String, startTime: Long, firstPlay: Boolean) {
        val appItem = VirtualAppManager.getInstance().getAppItem(packageName)
        if (appItem != null) {
            // startPlayRecord is one shared object, so a second startPlay before the launched
            // request runs overwrites id, starTime and source.
            startPlayRecord.id = appItem.appId
            startPlayRecord.starTime = startTime
            startPlayRecord.source = source
            launch {
                startPlayRecord.loadDataSync()
            }
            AnalyticsUtils.startTrack("app_game_play")
        }
    }

    override fun endPlay(packageName: String, source: String, endTime: Long, duration: Long) {
        // Session time is added even when no app item is found. For example, durations 30 then 45
        // for one package give 75.
        if(sessionPlayTimes[packageName] == null) {
            sessionPlayTimes[packageName] = duration
        } else {
            sessionPlayTimes[packageName] = sessionPlayTimes[packageName]!!+duration
        }
        val appItem = VirtualAppManager.getInstance().getAppItem(packageName)
        if (appItem != null) {
            // A fresh request per call keeps overlapping endings from sharing fields, unlike
            // startPlay.
            val endPlayRecord = GamePlayEndRequest()
            endPlayRecord.id = appItem.appId
            endPlayRecord.endTime = endTime
            endPlayRecord.duration = duration
            endPlayRecord.source = source
            // Added before the request and subtracted back if it fails or duration is not
            // positive. For example, duration -5 adds -5 then removes it, netting 0, and the total
            // stays unchanged.
            appItem.playGameDuration += duration
            launch {
                if(endPlayRecord.loadDataSync()&& duration > 0) {
                    totalPlayGameTime += duration
                    Config.setValue(ConfigKeys.PLAY_GAME_TOTAL_TIME, totalPlayGameTime)
                    notifyTotalTimeChanged(appItem)
                } else {
                    appItem.playGameDuration -= duration
                }
            }
            val hashMap = HashMap<String, Any>()
            hashMap["game_name"] = appItem.appName
            hashMap["game_id"] = appItem.appId.toString()
            JsonUtilsExt.addJSONObjStrToHashMap(source, hashMap)
            AnalyticsUtils.endTrack("app_game_play", hashMap)
        }
    }

    override fun addPlayGameTimeListener(listener: PlayTimeListener): PlayTimeManager {
        var add = true
        for (ref in timeListeners) {
            // Matches against live references by equality, so the same listener is stored only
            // once; returns this for chaining.
            if (ref.get() == listener) {
                add = false
            }
        }
        if (add) {
            timeListeners.add(WeakReference(listener))
        }
        return this
    }

    /**
     * 通知监听者游戏总时长已变化
     */
    private fun notifyTotalTimeChanged(appItem: AppModel?) {
        for (ref in timeListeners) {
            val listener = ref.get()
            listener?.onTotalTimeChange(appItem)
        }
    }

    override fun onAppRemove(appModel: AppModel?) {
        if (appModel == null) {
            return
        }
        removedAppCleaner.id = appModel.appId
        // Sends the uninstall through a shared request object without a coroutine and ignores the
        // result.
        removedAppCleaner.loadData(null)
    }

    override fun onAppInstalled(appModel: AppModel?) {
        if (appModel == null) {
            return
        }
        // A new request per install, so installs running at once do not share the id.
        val appPlayTimeProvider = GameInstallRequest()
        appPlayTimeProvider.id = appModel.appId
        launch {
            val loaded = appPlayTimeProvider.loadDataSync()
            if (loaded
                && appPlayTimeProvider.duration > 0
            ) {
                appModel.playGameDuration = appPlayTimeProvider.duration
            } else if (!loaded) {
                //重试一次
                if (appPlayTimeProvider.loadDataSync()
                    && appPlayTimeProvider.duration > 0
                ) {
                    appModel.playGameDuration = appPlayTimeProvider.duration
                }
            }
        }
    }

    override fun onLoginStatusChange(loggedIn: Boolean, userInfo: UserInfo?) {
        if (loggedIn) {
            launch {
                //先同步所有安装的游戏id，再获取全部游戏时长
                //同步所有id
                val array = JSONArray()
                val appList = virtualApp.getAppList(100)
                for (index in appList.indices) {
                    JsonUtilsExt.putObject(index, appList[index]!!.appId, array)
                }
                loginAppIdsSync.ids = array.toString()
                // The id sync's result is ignored; fetchPlayGame runs after it whether or not it
                // succeeded.
                loginAppIdsSync.loadDataSync()

                fetchPlayGame()
            }
        } else {
            // Logged out: fetch straight away without syncing ids first.
            fetchPlayGame()
        }
    }
}
