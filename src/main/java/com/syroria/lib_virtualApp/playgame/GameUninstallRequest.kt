/*
 * Reports that a game was uninstalled, sending only its id as gameId; no response parsing is
 * overridden, so this request keeps no result of its own.
 */
package com.syroria.lib_virtualApp.playgame

import app.gamedetail.DefaultNetworkProvider
import com.framework.net.ILoadPageEventListener

class GameUninstallRequest : DefaultNetworkProvider() {
    var id = 0  // game id

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/player/v1.0/gameUser-unInstall.html", 2, listener)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("gameId", id)
    }

}
