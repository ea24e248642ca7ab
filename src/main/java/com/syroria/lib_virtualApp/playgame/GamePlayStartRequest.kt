/*
 * Reports the start of a play session with game id, start time and source, on the same endpoint
 * that also takes session ends.
 */
package com.syroria.lib_virtualApp.playgame

import app.gamedetail.DefaultNetworkProvider
import com.framework.net.ILoadPageEventListener

class GamePlayStartRequest : DefaultNetworkProvider() {
    var id = 0  // game id

    var starTime: Long = 0

    var source: String? = ""

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/player/v1.0/gameUser-play.html", 2, listener)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("gameId", id)
        // Milliseconds are divided by 1000 and truncated before sending.
        params?.put("star", starTime / 1000)
        params?.put("source", source)
    }

}
