/*
 * Shared constants: delay values for the appraise and feedback popups, and the download bundle
 * keys that record whether each popup was shown.
 */
package app.gamedetail

object AppraiseConstants {
    // 评价弹窗出现的呆滞时间
    const val APPRAISE_APPEAR_TIME = 480000L

    // 反馈弹窗出现的时间
    const val FEEDBACK_APPEAR_TIME = 15000L

    // 用于下载时，作为记录bundle的key
    // 是否弹过评价弹窗
    const val DOWNLOAD_EXTRA_IS_APPRAISE = "va_game_is_appraise"
    // 是否弹过反馈弹窗
    const val DOWNLOAD_EXTRA_IS_FEEDBACK = "va_game_is_feedback"
}
