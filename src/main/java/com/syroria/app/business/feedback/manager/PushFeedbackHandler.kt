package com.syroria.app.business.feedback.manager

import app.gamedetail.PushListener
import app.gamedetail.PushService
import com.syroria.lib_framework.BaseApplication
import org.json.JSONObject

/**
 * Marks the feedback conversation unread when a reply push arrives.
 */
object PushFeedbackHandler : PushListener {

    /** Push type ("t" of the payload) of a customer service reply to a feedback. */
    private const val FEEDBACK_PUSH_TYPE = 2

    fun init() {
        val pushService = BaseApplication.getService<Any>("push") as PushService
        pushService.addPushListener(this)
    }

    override fun parse(type: Int, json: JSONObject) {
        if (type == FEEDBACK_PUSH_TYPE) {
            FeedbackManager.getInstance().notifyChange(false)
        }
    }
}
