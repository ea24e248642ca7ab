/*
 * Base for all feedback messages: it parses the id, the time and the nested msg.content that every
 * kind shares, while subclasses report their kind through getType.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

abstract class FeedbackModel: ServerModel(), PagingItem {

    companion object {
        const val CS_TEXT = 1
        const val ME_TEXT = 2
        const val ME_IMAGE = 3
    }

    var feedbackId: Long = 0
    var content = ""
    var time: Long = 0

    abstract fun getType(): Int

    override fun isEmpty(): Boolean = false

    override fun getId(): String? {
        return feedbackId.toString()
    }

    override fun parse(json: JSONObject?) {
        feedbackId = JSONUtils.getLong("id", json)
        // Multiplied by 1000 so time is in milliseconds, which FeedbackAdapter divides back down
        // when comparing neighbouring messages.
        time = JSONUtils.getLong("dateline", json) * 1000
        val msg = JSONUtils.getJSONObject("msg", json)
        content = JSONUtils.getString("content", msg)
    }

    override fun clear() {

    }
}
