package app.gamedetail

/**
 * Two string constants used as setting keys, each equal to its own name.
 */
object FeedbackSettingKeys {
    const val setting_choose = "setting_choose"
    const val setting_exposure = "setting_exposure"
}
