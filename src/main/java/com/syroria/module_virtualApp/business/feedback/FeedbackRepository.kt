/*
 * Connects loading the evaluation check to submitting feedback for one game. setGamePackageName
 * must run first: it looks up the app through the virtualApp service and copies its appId into
 * both providers. submit then collects the checked reasons from the loaded model and sends them
 * with the free text. On success it marks the game's download data as having feedback.
 */
package com.syroria.module_virtualApp.business.feedback

import android.text.TextUtils
import app.gamedetail.AppManager2
import app.gamedetail.AppModel
import app.gamedetail.loadDataSync
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.page.net.PageNetRepository

class FeedbackRepository : PageNetRepository<EvaluationCheckProvider>() {

    override var pageNetDataProvider = EvaluationCheckProvider()

    var gameModel: AppModel? = null

    private var submitProvider = FeedbackSubmitProvider()

    fun setGamePackageName(packageName: String) {
        val manager = BaseApplication.getService("virtualApp") as AppManager2
        val model = manager.getAppModel(packageName)
        // If no model is found, both providers keep their previous gameId and gameModel stays
        // unchanged.
        if (model != null) {
            pageNetDataProvider.gameId = model.appId
            submitProvider.gameId = model.appId
            gameModel = manager.getAppModel(packageName)
        }
    }

    suspend fun submit(content: String): Boolean {
        val sb = StringBuilder()
        pageNetDataProvider.model.list.forEach {
            // Only checked reasons with a non-empty name are joined, each followed by a comma: ids
            // 3 and 7 give "3,7,".
            if (it.isChecked && !TextUtils.isEmpty(it.name)) sb.append(it.id).append(",")
        }
        val reason = sb.toString()
        submitProvider.ids = reason
        submitProvider.reason = content

        val success = loadDataSync(submitProvider)
        if (success) {
            // The flag is written only after a successful submit, so a failure leaves it unset.
            setSubmitCache()
        }
        return success
    }

    fun setSubmitCache() {
        gameModel?.putDownloadExtraData("va_game_is_feedback", true)
    }
}
