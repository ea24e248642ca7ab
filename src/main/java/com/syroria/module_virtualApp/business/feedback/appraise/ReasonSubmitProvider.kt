/*
 * Reason submission for the appraise screen, identical to FeedbackSubmitProvider except that from
 * is sent as 1.
 */
package com.syroria.module_virtualApp.business.feedback.appraise

import com.syroria.module_virtualApp.business.feedback.FeedbackSubmitProvider

class ReasonSubmitProvider: FeedbackSubmitProvider() {

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        // This runs after the parent's parameters, so it replaces any from value the parent put.
        params?.put("from", 1)
    }

}
