/*
 * Supplies shared AppItem behaviour built on the download manager and the app database. Status,
 * progress, play time and download extras all read the package's current download record, while
 * the name and icon come from the database on each access. Status listeners are held weakly and
 * receive broadcasts in the order they were added.
 */
package com.syroria.lib_virtualApp

import app.gamedetail.AppDbHelper
import app.gamedetail.AppStatusListener
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.download.DownloadManager
import com.download.DownloadModel
import java.lang.ref.WeakReference
import org.json.JSONObject

abstract class BaseAppItem : AppItem {

    override fun putDownloadExtraData(key: String, value: Any) {
        downloadModel?.putExtra(key, value)
    }

    override fun <T> getDownloadExtraData(key: String): T? {
        return downloadModel?.getExtra(key) as T?
    }

    /**
     * Returns 0 when the manager has no item for this package and 5 when that item is withdrawn,
     * before any download state is checked.
     */
    override val status: Int get() {
        val appItem = VirtualAppManager.instance.getAppItem(packageName)
        if (appItem != null) {
            if (appItem.isWithDraw) {
                return 5
            } else {
                // Maps the download model's state onto the app status code
                if (downloadModel?.status == 0 || downloadModel?.status == 1 || downloadModel?.status == 12)
                    return 1
                if (downloadModel?.status == 3 || downloadModel?.status == 2 || downloadModel?.status == 21)
                    return 2
                if (downloadModel?.status == 4)
                    return 4
                if (downloadModel?.status == 8 || downloadModel?.status == 7 || downloadModel?.status == 9)
                    return 3
                // Unlisted download states and a missing download record also give 0; for example,
                // state 21 gives 2 and state 8 gives 3.
                return 0
            }
        }
        return 0
    }

    /**
     * Converts thousandths to percent by integer division, so 537 becomes 53; a zero total size or
     * no download record gives 0.
     */
    override fun getDownloadPercent(): Int {
        return downloadModel?.let {
            if (it.totalBytes != 0L) {
                it.thousandProgressNumber / 10
            } else {
                0
            }
        } ?: 0
    }

    override val iconPathUrl: String get() {
        return AppDbHelper.getInstance().getAppIconPath(packageName)
    }

    override val appName: String get() {
        return AppDbHelper.getInstance().getAppName(packageName)
    }

    /**
     * Looked up afresh on each call, so the extra-data helpers above do nothing when the package
     * has no download record.
     */
    override fun getDownloadModel(): DownloadModel? {
        return DownloadManager.getInstance().getDownloadInfo(this.packageName)
    }

    private var mExtraData: JSONObject? = null

    fun setExtraData(extraData: JSONObject) {
        this.mExtraData = extraData
    }

    /**
     * Built once on first read from appId, packageName and appName, then cached until setExtraData
     * replaces it.
     */
    override val extraData: JSONObject get() {
        if (mExtraData == null) {
            mExtraData = JsonUtilsExt.easyComposeJson("game_id", appId,
                "package_name", packageName,
                "game_name", appName)
        }
        return mExtraData!!
    }

    private val listeners = ArrayList<WeakReference<AppStatusListener>>()

    /**
     * Skips the add when a live reference already holds an equal listener.
     */
    override fun addListener(listener: AppStatusListener) {
        var isNeed = true
        for (listener2 in listeners) {
            if (listener2.get() == listener) {
                isNeed = false
            }
        }
        if (isNeed) {
            listeners.add(WeakReference(listener))
        }
    }

    override fun broadListener(packageName: String, status: Int, progress: Int) {
        for (listener in listeners) {
            listener.get()?.onStatusChange(packageName, status, progress)
        }
    }

    override var playGameDuration: Long
    get() {
        var duration: Long = 0
        // The stored duration may read back as a Long or an Int; any other type, or no stored
        // value, yields 0.
        val temp = getDownloadExtraData<Any>("va_game_play_duration")
        if (temp != null) {
            if (temp is Long) {
                duration = temp
            } else if (temp is Int) {
                duration += temp
            }
        }
        return duration
    }

    set(duration) {
        putDownloadExtraData("va_game_play_duration", duration)
    }

    private var storageSize: Long = 0

    override fun setStorageSize(size: Long) {
        storageSize = size
    }

    override fun getStorageSize(): Long {
        return storageSize
    }
}
