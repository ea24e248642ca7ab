/*
 * Loads the user's played games. The response's total duration is kept here in milliseconds, and
 * each listed package's duration is written onto its model in the app manager registered as
 * virtualApp, skipping packages the manager has no model for.
 */
package com.syroria.lib_virtualApp.playgame

import app.gamedetail.AppManager2
import com.syroria.lib_framework.BaseApplication
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject

class PlayGameListProvider : NetworkDataProvider() {

    var totalTime: Long
        get() = mTotalTime
        set(value) {
            mTotalTime = value
        }

    private var mTotalTime: Long = 0

    var ids: String? = ""

    /**
     * Always reports that data is present, whatever the response held.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    /**
     * Resets only the total; per-app durations already written to models stay.
     */
    override fun clearAllData() {
        mTotalTime = 0
    }

    override fun getApiType(): Int {
        return 4
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/player/v1.0/gameUser-mine.html", 2, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        mTotalTime = JSONUtils.getLong("duration", content).times(1000)
        val jsonAr = JSONUtils.getJSONArray("list", content)
        val manager =
                BaseApplication.getService("virtualApp") as AppManager2
        for (i in 0 until jsonAr.length()) {
            val item = JSONUtils.getJSONObject(i, jsonAr)
            val pkgName = JSONUtils.getString("packag", item)
            // Multiplying by 1000L makes a Long first, so 120 becomes 120000 and large values
            // cannot overflow Int.
            val time = JSONUtils.getInt("duration", item).times(1000L)
            val model = manager.getAppModel(pkgName)
            if (model != null) {
                model.playGameDuration = time
            }
        }
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("gameIds", ids)
    }
}
