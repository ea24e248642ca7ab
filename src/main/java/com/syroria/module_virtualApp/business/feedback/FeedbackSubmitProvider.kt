/*
 * Builds the parameters for a game evaluation and posts them to the evaluation-submit endpoint.
 * Set gameId, reason and ids before calling loadData.
 */
package com.syroria.module_virtualApp.business.feedback

import android.text.TextUtils
import app.gamedetail.DefaultNetworkProvider
import com.framework.net.ILoadPageEventListener

open class FeedbackSubmitProvider : DefaultNetworkProvider() {
    var gameId = 0
    var reason: String? = null
    var ids = ""

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("game_id", gameId)
        // Reason ids and free text are sent only when non-empty; game_id, is_rec and from are
        // always sent.
        if (!TextUtils.isEmpty(ids)) params?.put("reason_ids", ids)
        if (!TextUtils.isEmpty(reason)) params?.put("reason", reason!!)
        params?.put("is_rec", 0)
        params?.put("from", 2)
    }


    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/game/v1.0/evaluation-submit.html", 2, listener)
    }
}
