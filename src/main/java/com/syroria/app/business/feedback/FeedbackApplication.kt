/*
 * Sets up feedback when Application.init runs in the main process: registers the "feedback"
 * service fetcher, then initialises push feedback handling.
 */
package com.syroria.app.business.feedback

import android.app.Application
import com.syroria.app.business.feedback.manager.PushFeedbackHandler
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.framework.service.ServiceRegistry

class FeedbackApplication : AppLifecycle {
    override fun onCreate(app: Application) {
        ServiceRegistry.register("feedback", FeedbackServiceFetcher)
        PushFeedbackHandler.init()
    }
}
