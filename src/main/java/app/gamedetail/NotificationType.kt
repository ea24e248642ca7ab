/*
 * Notification type codes stored in NotificationModel.type.
 */
package app.gamedetail

object NotificationType {
    const val TYPE_NORMAL =  0
    const val TYPE_PROGRESS =  1
    const val TYPE_FEEDBACK = 2
}
