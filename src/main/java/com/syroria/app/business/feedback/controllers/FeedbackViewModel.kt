/*
 * Backs the paged feedback list with a FeedbackRepository, watching feedback changes from the
 * first successful load until the view model is cleared.
 */
package com.syroria.app.business.feedback.controllers

import android.arch.lifecycle.MutableLiveData
import com.syroria.lib_support.paging.PagingViewModelNew
import app.gamedetail.MeModel

/**
 * 意见反馈
 */
class FeedbackViewModel : PagingViewModelNew<FeedbackRepository>() {
    override var dataRepository: FeedbackRepository = FeedbackRepository()

    override fun onFirstLoadSuccess() {
        super.onFirstLoadSuccess()
        dataRepository.initFeedbackChange()
    }

    /**
     * Synchronized on the view model, so concurrent send calls reach the repository one at a time.
     */
    @Synchronized
    fun send(model: MeModel) {
        dataRepository.send(model)
    }

    override fun onCleared() {
        super.onCleared()
        dataRepository.removeFeedbackChange()
    }

    val hasContactLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
}
