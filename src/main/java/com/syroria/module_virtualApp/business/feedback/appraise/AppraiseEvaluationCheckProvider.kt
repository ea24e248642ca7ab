/*
 * Runs the same evaluation check as its parent, but sends from=1.
 */
package com.syroria.module_virtualApp.business.feedback.appraise

import com.syroria.module_virtualApp.business.feedback.EvaluationCheckProvider

class AppraiseEvaluationCheckProvider : EvaluationCheckProvider() {

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        // This runs after the parent's put, so from=1 replaces from=2 in the map.
        params?.put("from", 1)
    }

}
