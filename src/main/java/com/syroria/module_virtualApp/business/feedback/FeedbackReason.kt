/*
 * One selectable reason option, filled from a JSON object's id and title fields. An id of 0 counts
 * as empty.
 */
package com.syroria.module_virtualApp.business.feedback

import com.syroria.lib_utils.utils.JSONUtils
import com.syroria.lib_widget.options.OptionModel
import org.json.JSONObject
import app.gamedetail.ParsableData

class FeedbackReason : OptionModel(), ParsableData {

    var id = 0

    override val isEmpty: Boolean
        get() = id == 0

    override fun clear() {
        id = 0
        name = ""
    }

    override fun parse(json: JSONObject?) {
        id = JSONUtils.getInt("id",json)
        // The title goes into the inherited name field, which the repositories check before
        // submitting an id.
        name = JSONUtils.getString("title",json)

    }

    companion object{
        const val OTHER_ID = 1
    }
}
