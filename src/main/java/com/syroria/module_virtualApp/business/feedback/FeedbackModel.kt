/*
 * Holds the evaluation-check response: a submit flag and the list of FeedbackReason options, each
 * of which parses its own JSON object.
 */
package com.syroria.module_virtualApp.business.feedback

import com.syroria.lib_utils.utils.JSONUtils
import com.framework.models.ServerModel
import org.json.JSONObject

open class FeedbackModel : ServerModel() {

    var isSubmit = false


    var list = ArrayList<FeedbackReason>()

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun clear() {
        list.clear()
    }

    override fun parse(json: JSONObject?) {
        // True whenever is_rec is anything other than -1.
        isSubmit = JSONUtils.getInt("is_rec",json) != -1
        val reasons = JSONUtils.getJSONArray("reasons", json)
        for (i in 0 until reasons.length()) {
            val reason = JSONUtils.getJSONObject(i,reasons)
            val model = FeedbackReason()
            model.parse(reason)
            // Rows are appended, so the list is emptied only through clear().
            list.add(model)
        }
    }
}
