/*
 * Hosts the feedback screen at route /app/feedback: one FeedbackFragment, created with the
 * activity, is its main fragment, the title comes from a string resource and the window gets a
 * light background.
 */
package com.syroria.app.business.feedback.controllers

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.app.R
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment

@Route(path = "/app/feedback")
open class FeedbackActivity : BaseActivity() {

    /**
     * Kept in a field so getMainFragment returns the same instance each time and results reach the
     * fragment on screen.
     */
    private val feedbackFragment = FeedbackFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.yw_f7f9fb))
    }

    override fun getMainFragment(): SupportFragment? {
        return feedbackFragment
    }

    override fun configTitle(): CharSequence? {
        return  getString(R.string.app_feedback_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the base handling, so the feedback fragment also receives every result
        // delivered to this activity.
        feedbackFragment.onActivityResult(requestCode, resultCode, data)
    }
}
