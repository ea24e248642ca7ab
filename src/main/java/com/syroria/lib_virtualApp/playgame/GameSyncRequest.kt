/*
 * Posts a set of game ids to the sync endpoint; no response parsing is overridden here.
 */
package com.syroria.lib_virtualApp.playgame

import app.gamedetail.DefaultNetworkProvider
import com.framework.net.ILoadPageEventListener

class GameSyncRequest : DefaultNetworkProvider() {

    /**
     * Sent exactly as given under gameIds, with no format built or checked.
     */
    var ids: String? = ""

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/player/v1.0/gameUser-sync.html", 2, listener)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("gameIds", ids)
    }

}
