package com.syroria.app.business.web

import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_web.WebActivity

/**
 * Callers navigate by this path string, so renaming it breaks navigation here.
 */
@Route(path = "/app/feedback")
class FeedbackActivity : WebActivity() {
}
