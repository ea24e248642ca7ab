/*
 * Connects to the global DownloadManager to send analytics. On add, on completion (status 4) and
 * on each structured log entry, it builds a field map and sends it through LaunchEventSender. When
 * the model carries a "download_extra_data" JSON object, it also sends an AnalyticsUtils event
 * built from that object. All state lives in the manager's listener and logger registrations.
 */
package com.syroria.lib_virtualApp.helper

import android.content.Context
import android.text.TextUtils

import app.gamedetail.LaunchEventSender
import app.gamedetail.LoginService

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_statistics.AnalyticsUtils
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.download.DownloadChangedKind
import com.download.DownloadChangedListener
import com.download.DownloadManager
import com.download.DownloadModel
import com.download.log.Logger
import com.framework.config.Config
import com.framework.config.ConfigValueType
import com.framework.config.SysConfigKey
import com.framework.manager.network.NetworkStatusManager
import com.framework.manager.udid.UdidManager
import com.framework.utils.DeviceUtils
import com.framework.utils.StringUtils

import org.json.JSONObject

import timber.log.Timber

object DownloadStatistics {

    /**
     * Call this once: each call registers another listener and logger, and every event would then
     * be reported again for each one.
     */
    fun init() {
        val context = BaseApplication.get()
        val instance = DownloadManager.getInstance()
        instance.addDownloadTaskChangeListener(object : DownloadChangedListener {
            override fun onDownloadChanged(kind: DownloadChangedKind, model: DownloadModel) {

                // Completion is checked first and returns, so a Status change is never treated as
                // an add.
                if (kind === DownloadChangedKind.Status && model.status == 4) {
                    reportDownloadFinished(context, model)
                    return
                }

                if (kind === DownloadChangedKind.Add) {
                    reportDownloadAdded(context, model)
                }
            }
        })

        // Only the JSONObject overload reports anything; plain string logs are dropped.
        instance.registerLogger(object : Logger {
            override fun writeLog(log: String?) {

            }

            override fun writeLog(log: JSONObject) {
                onSendDownloadLog(context, log)
            }
        })
    }

    internal fun reportDownloadAdded(context: Context, model: DownloadModel) {
        val map = HashMap<String, Any>()
        val uniqueID = DeviceUtils.getUniqueID()
        map["deviceId"] = uniqueID
        val udid = UdidManager.getInstance().udid
        map["udid"] = udid
        // Casts the "login" service to LoginService. uid is added only when a user is signed in.
        val currentUserInfo = (BaseApplication.getService("login") as LoginService).getCurrentUserInfo()

        if (currentUserInfo != null) {
            map["uid"] = currentUserInfo.uid
        }

        val packageName = model.packageName
        map["packageName"] = packageName
        val extra = model.getExtra("download_extra_data") as JSONObject?
        if (extra != null) {
            val gameId = JsonUtilsExt.getString("game_id", extra)
            map["gameId"] = gameId
            // The extra object's fields are added to the same map that already holds the device,
            // user, package and gameId entries.
            JsonUtilsExt.addJSONObjStrToHashMap(extra.toString(), map)
            val source = JsonUtilsExt.getString("source", extra)
            // Any source containing the search-page label sets position to that label.
            if (source.contains("搜索页")) {
                map["position"] = "搜索页"
            }

            // The analytics event gets a separate map built only from the extra fields, without
            // the device or user entries.
            val map3 = HashMap<String, Any>()
            JsonUtilsExt.addJSONObjStrToHashMap(extra.toString(), map3)
            AnalyticsUtils.onEvent("app_game_start_download", map3)
        }

        // This event is sent even when the model has no extra data.
        LaunchEventSender.onEvent(
            context,
            "yiwan_download_success",
            map, true
        )
    }

    internal fun reportDownloadFinished(context: Context, model: DownloadModel) {
        val demoSeverStracReply = JsonUtilsExt.getString("extra.download.pace.trace", model.extras)
        val downConsumedTime = JsonUtilsExt.getLong("all_time", model.extras)
        // Divides before multiplying, so integer truncation applies. For example, downloadSize
        // 10,000,000 and all_time 5,000 give 10,000,000 / 5,000 × 1,000 = 2,000,000. An all_time
        // of 0 yields -1 instead of a division by zero.
        val avgDownloadSpeed = if (downConsumedTime != 0L) model.downloadSize / downConsumedTime * 1000 else -1L
        Timber.d("all time:" + downConsumedTime + "S")
        Timber.d("avg speed:" + StringUtils.formatByteSize(avgDownloadSpeed) + "/S")
        val maxDownloadSpeed = JsonUtilsExt.getLong("high_speed", model.extras)
        Timber.d("high speed:" + StringUtils.formatByteSize(maxDownloadSpeed) + "/S")
        val minDownloadSpeed = JsonUtilsExt.getLong("low_speed", model.extras)
        Timber.d("low speed:" + StringUtils.formatByteSize(minDownloadSpeed) + "/S")
        val url = model.downloadUrl
        val isHttps = url.startsWith("https")
        Timber.d("https:" + isHttps)
        val map = HashMap<String, Any>()
        // cleanTrace strips "<P>" markers and "-" prefixes from the trace before it is sent.
        map["trace"] = cleanTrace(demoSeverStracReply)
        map["size"] = "" + model.downloadSize
        val status = NetworkStatusManager.getCurrentNetwork()
        map["network"] = status.networkTypeName
        map["exts"] = model.statFlag ?: ""
        map["package"] = model.packageName
        map["version"] = ""
        map["channel"] = ""
        // Casts the UNIQUEID config value to String, so a missing or non-String value throws.
        val deviceId = Config.getValue(SysConfigKey.UNIQUEID) as String
        map["deviceId"] = deviceId
        map["autoUp"] = "0"
        map["isRepost"] = "0"
        // The "new" flag is the inverse of isUpgrade: "1" for a fresh install, "0" for an upgrade.
        map["new"] = if (model.isUpgrade) "0" else "1"
        map["gaosuVid"] = Config.getValue(ConfigValueType.String, "pref.web.vid", "")
        map["gaosuUid"] = Config.getValue(ConfigValueType.String, "pref.web.uid", "")
        map["udid"] = UdidManager.getInstance().udid
        map["https"] = if (isHttps) "1" else "0"
        map["cdnIp"] = ""
        map["avgSpeed"] = "" + avgDownloadSpeed
        map["highSpeed"] = "" + maxDownloadSpeed
        map["lowSpeed"] = "" + minDownloadSpeed
        map["md5"] = model.downloadMd5 ?: ""
        LaunchEventSender.onEvent(
            context,
            "yiwan_download_success",
            map, true
        )

        val extra = model.getExtra("download_extra_data") as JSONObject?
        if (extra != null) {
            val map2 = HashMap<String, Any>()
            // Integer division by 1000, so an all_time of 5,500 gives a duration of 5.
            map2["duration"] = downConsumedTime / 1000
            JsonUtilsExt.addJSONObjStrToHashMap(extra.toString(), map2)
            AnalyticsUtils.onEvent("app_game_finish_download", map2)
        }
    }

    //log日志采集
    fun onSendDownloadLog(context: Context, log: JSONObject) {
        // Wraps the whole log JSON as one "download_log" entry under the abnormal-download event.
        val map = HashMap<String, Any>()
        map["download_log"] = log
        LaunchEventSender.onEvent(
            context,
            "yiwan_download_abnormal",
            map, true
        )
    }


    /**
     * Removes every "<P>" and then turns "-[" into "[". For example, "<P>a-[1]" becomes "a[1]". An
     * empty string is returned unchanged.
     */
    private fun cleanTrace(demoSeverStrace: String): String {
        return if (!TextUtils.isEmpty(demoSeverStrace)) {
            demoSeverStrace.replace("<P>", "").replace("-[", "[")
        } else {
            demoSeverStrace
        }
    }
}
