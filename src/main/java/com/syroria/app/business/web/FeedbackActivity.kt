package com.syroria.app.business.web

import com.syroria.lib_web.WebActivity

/**
 * The route /app/feedback belongs to the feedback chat (business.feedback.controllers.FeedbackActivity):
 * ARouter keeps one class a path, and the program's callers open feedback with no url.
 */
class FeedbackActivity : WebActivity() {
}
