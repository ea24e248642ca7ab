/*
 * View model for the appraise screen. It forwards appraise, submit and setSubmitCache to its
 * AppraiseRepository, with FeedbackModel as the page data type.
 */
package com.syroria.module_virtualApp.business.feedback.appraise

import com.syroria.lib_support.page.net.PageNetRepoViewModel
import com.syroria.module_virtualApp.business.feedback.FeedbackModel

class AppraiseViewModel : PageNetRepoViewModel<FeedbackModel,AppraiseRepository>() {

    override var dataRepository = AppraiseRepository()

    suspend fun appraise() = dataRepository.appraise()
    suspend fun submit(content: String) = dataRepository.submit(content)

    fun setSubmitCache() {
        dataRepository.setSubmitCache()
    }
}
