/*
 * View model for the feedback screen that passes submission and the submit-cache call straight to
 * its own FeedbackRepository.
 */
package com.syroria.module_virtualApp.business.feedback

import com.syroria.lib_support.page.net.PageNetRepoViewModel

class FeedbackViewModel : PageNetRepoViewModel<FeedbackModel, FeedbackRepository>() {

    override var dataRepository: FeedbackRepository =
            FeedbackRepository()


    suspend fun submit(reason: String): Boolean {
        return dataRepository.submit(reason)
    }

    fun setSubmitCache(){
        dataRepository.setSubmitCache()
    }
}
