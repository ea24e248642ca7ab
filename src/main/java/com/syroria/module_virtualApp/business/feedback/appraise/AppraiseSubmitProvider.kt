/*
 * Sends the appraisal for gameId to the evaluation-submit endpoint with from=1 and is_rec=1.
 * gameId must be set first, and no reason ids or text are included.
 */
package com.syroria.module_virtualApp.business.feedback.appraise

import app.gamedetail.DefaultNetworkProvider
import com.framework.net.ILoadPageEventListener

class AppraiseSubmitProvider: DefaultNetworkProvider(){

    var gameId = 0

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("game_id", gameId)
        params?.put("from", 1)
        params?.put("is_rec", 1)
    }

    override fun loadData(l: ILoadPageEventListener?) {
        super.loadData("android/game/v1.0/evaluation-submit.html", 1, l)
    }

}
