/*
 * Appraise-screen counterpart of FeedbackRepository. It loads the evaluation check with from=1 and
 * offers two submissions: a plain appraisal and a reason submission. setGamePackageName must run
 * first, since it copies the game's appId into all three providers. Both successful paths set the
 * same va_game_is_appraise flag.
 */
package com.syroria.module_virtualApp.business.feedback.appraise

import android.text.TextUtils
import app.gamedetail.AppManager2
import app.gamedetail.AppModel
import app.gamedetail.loadDataSync
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.page.net.PageNetRepository

class AppraiseRepository : PageNetRepository<AppraiseEvaluationCheckProvider>() {

    override var pageNetDataProvider = AppraiseEvaluationCheckProvider()

    var gameModel: AppModel? = null

    private var reasonSubmitProvider = ReasonSubmitProvider()

    private var appraiseSubmitProvider = AppraiseSubmitProvider()

    fun setGamePackageName(packageName: String) {
        val manager = BaseApplication.getService("virtualApp") as AppManager2
        val model = manager.getAppModel(packageName)
        if (model != null) {
            pageNetDataProvider.gameId = model.appId
            reasonSubmitProvider.gameId = model.appId
            appraiseSubmitProvider.gameId = model.appId
            gameModel = manager.getAppModel(packageName)
        }
    }

    /**
     * Returns the provider's result unchanged, and writes the flag only when that result is true.
     */
    suspend fun appraise() = loadDataSync(appraiseSubmitProvider).also {
        if (it) {
            gameModel?.putDownloadExtraData("va_game_is_appraise", true)
        }
    }

    /**
     * The with block only fills the reason provider and yields Unit. let then sends the request,
     * so submit returns the load result. Checked, named reasons are joined as "3,7," for ids 3 and
     * 7.
     */
    suspend fun submit(content: String) = with(pageNetDataProvider) {
        val sb = StringBuilder()
        model.list.forEach {
            if (it.isChecked && !TextUtils.isEmpty(it.name)) sb.append(it.id).append(",")
        }
        val reason = sb.toString()
        reasonSubmitProvider.ids = reason
        reasonSubmitProvider.reason = content
    }.let {
        loadDataSync(reasonSubmitProvider).also { success ->
            if (success) {
                setSubmitCache()
            }
        }
    }

    fun setSubmitCache() {
        gameModel?.putDownloadExtraData("va_game_is_appraise", true)
    }
}
