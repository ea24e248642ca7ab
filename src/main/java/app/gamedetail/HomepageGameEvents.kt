/*
 * Event-name constants for the game tab of the home page. Each value is the snake_case string
 * reported for an exposure, a click or a recommendation action. Callers pass these names to the
 * event-logging calls, so changing a value changes the name that is recorded.
 */
package app.gamedetail

object HomepageGameEvents {

    const val HOMEPAGE_GAME_TOPIC_EXPOSURE = "homepage_game_topic_exposure"

    const val HOMEPAGE_GAME_TOPIC_CLICK = "homepage_game_topic_click"

    const val HOMEPAGE_GAME_ACTIVITY_EXPOSURE = "homepage_game_activity_exposure"

    const val HOMEPAGE_GAME_ACTIVITY_CLICK = "homepage_game_activity_click"

    const val HOMEPAGE_GAME_RECOMMEND_FUNCTION_EXPOSURE = "homepage_game_recommend_function_exposure"

    const val HOMEPAGE_GAME_RECOMMEND_GAME_EXPOSURE = "homepage_game_recommend_game_exposure"

    /**
     * The name has a doubled underscore but the value has a single one, so code must refer to this
     * constant by its exact name.
     */
    const val HOMEPAGE_GAME__RECOMMEND_SLIP_GAME = "homepage_game_recommend_slip_game"

    const val HOMEPAGE_GAME_RECOMMEND_DOWNLOAD_GAME = "homepage_game_recommend_download_game"

    const val HOMEPAGE_GAME_RECOMMEND_REVIEW_GAME = "homepage_game_recommend_review_game"

    const val HOMEPAGE_GAME_RECOMMEND_START_GAME = "homepage_game_recommend_start_game"

    /**
     * The name lacks the GAME_ segment its neighbours have, but the value still begins with
     * homepage_game_.
     */
    const val HOMEPAGE_RECOMMEND_GOTO_DETAIL = "homepage_game_recommend_goto_detail"

    /**
     * Some constants here are lower-case and are referenced by those exact names.
     */
    const val homepage_game_category_goto_detail = "homepage_game_category_goto_detail"

    const val HOMEPAGE_GAME_CATEGORY_SHOW_ALL = "homepage_game_category_show_all"

    const val HOMEPAGE_RECENT_CLICK = "homepage_recent_click"

    const val HOMEPAGE_GAME_VIDEO_CARD_EXPOSURE = "homepage_game_video_card_exposure"

    const val HOMEPAGE_GAME_VIDEO_CARD_GOTO_DETAIL = "homepage_game_video_card_goto_detail"

    const val HOMEPAGE_GAME_VIDEO_CARD_START_GAME = "homepage_game_video_card_start_game"

    const val HOMEPAGE_GAME_VIDEO_CARD_VIDEO_FINISH = "homepage_game_video_card_video_finish"

    /**
     * Unlike the others, this value has no homepage prefix.
     */
    const val APP_PROMOTING_DOWNLOAD_SUCCESS = "app_promoting_download_success"

    const val homepage_game_sp_game_card_exposure = "homepage_game_sp_game_card_exposure"

    const val homepage_nav_bar_game_exposure = "homepage_nav_bar_game_exposure"

    const val exposure_mygame = "exposure_mygame"

}
