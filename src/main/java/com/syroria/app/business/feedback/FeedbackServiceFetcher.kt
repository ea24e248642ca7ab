/*
 * Serves feedback unread bridges to the service registry under "feedback"; each getService call
 * returns a new FeedbackUnreadBridge and ignores the context.
 */
package com.syroria.app.business.feedback

import android.content.Context
import com.syroria.app.business.feedback.manager.FeedbackUnreadBridge
import com.framework.service.fetcher.ServiceFetcher

object FeedbackServiceFetcher: ServiceFetcher<FeedbackUnreadBridge> {
    override fun getService(context: Context) = createFeedbackService(context)

    fun createFeedbackService(context: Context) = FeedbackUnreadBridge()
}
