/*
 * Reports the end of a play session to the same endpoint that also takes session starts.
 */
package com.syroria.lib_virtualApp.playgame

import app.gamedetail.DefaultNetworkProvider
import com.framework.net.ILoadPageEventListener

class GamePlayEndRequest : DefaultNetworkProvider() {
    var id = 0  // game id

    var endTime: Long = 0

    var duration: Long = 0

    var source: String? = ""

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/player/v1.0/gameUser-play.html", 2, listener)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("gameId", id)
        // Times are held in milliseconds and sent divided by 1000 with truncation, so 5500 becomes
        // 5; the duration below is handled the same way.
        params?.put("end", endTime / 1000)
        params?.put("duration", duration / 1000)
        params?.put("source", source)
    }

}
