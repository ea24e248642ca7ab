/*
 * Loads the evaluation-check data for one game, sending game_id and from=2, and parses the
 * response into the FeedbackModel that getPageData returns. gameId must be set before loading,
 * because it is read when the parameters are built.
 */
package com.syroria.module_virtualApp.business.feedback

import com.syroria.lib_support.page.net.PageNetDataProvider
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

open class EvaluationCheckProvider : PageNetDataProvider() {

    var gameId: Int? = 0

    var model = FeedbackModel()

    override fun getApiType(): Int {
        return 3
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.put("game_id", gameId)
        params?.put("from", 2)
    }

    override fun clearAllData() {
        model.clear()
    }

    override fun getPageData(): Any? {
        return model
    }

    override fun loadData(l: ILoadPageEventListener?) {
        super.loadData("android/game/v1.0/evaluation-check.html", 1, l)
    }

    override fun parseResponseData(response: JSONObject?) {
        model.parse(response)
    }

    /**
     * Returns false even when the model's reason list is empty.
     */
    override fun isEmpty(): Boolean {
        return false
    }
}
