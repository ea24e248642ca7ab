/*
 * Gives game feedback its own activity type, behaving exactly like FeedbackActivity.
 */
package com.syroria.app.business.feedback.controllers

class GameFeedbackActivity : FeedbackActivity()
