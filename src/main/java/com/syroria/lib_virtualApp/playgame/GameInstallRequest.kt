/*
 * Reports a game install to the server with the game id as gameId, and keeps the play duration the
 * server returns, converted to milliseconds.
 */
package com.syroria.lib_virtualApp.playgame

import app.gamedetail.DefaultNetworkProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

class GameInstallRequest : DefaultNetworkProvider() {
    var id = 0  // game id

    var duration: Long = 0  // 用户此游戏的时长-毫秒值

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/player/v1.0/gameUser-install.html", 2, listener)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("gameId", id)
    }

    override fun parseResponseData(content: JSONObject?) {
        // The response value is multiplied by 1000, so 90 becomes 90000.
        duration = JSONUtils.getLong("duration", content).times(1000)
    }

}
