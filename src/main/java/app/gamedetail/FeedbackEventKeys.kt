/*
 * Holds constant string keys for feedback event statistics, reached through the companion object
 * without creating an instance.
 */
package app.gamedetail

/**
 *@description 反馈事件统计key
 *
 */
class FeedbackEventKeys {
    companion object {
        const val FEEDBACK_DEFAULT_CLICK_ENTRANCE = "feedback_default_click_entrance"

        const val FEEDBACK_DEFAULT_SEND_MESSAGE = "feedback_default_send_message"

        const val FEEDBACK_PHOTO_SEND_PHOTO = "feedback_photo_send_photo"

        const val FEEDBACK_DEFAULT_CONTACT_EXPOSURE = "feedback_default_contact_exposure"
    }
}
