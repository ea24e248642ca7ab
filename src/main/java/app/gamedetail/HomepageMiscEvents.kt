/*
 * Event-name constants for home page actions that belong to none of the other event groups.
 */
package app.gamedetail

object HomepageMiscEvents {

    const val HOMEPAGE_GAME_LOGO_CLICK = "homepage_game_logo_click"

    const val HOMEPAGE_PERSONAL_NOTICE_TIPS_EXPOSURE = "homepage_personal_notice_tips_exposure"

    const val FEEDBACK_DEFAULT_EXPOSURE = "feedback_default_exposure"

    const val HOMEPAGE_NAV_BAR_BACK_TO_TOP_CLICK = "homepage_nav_bar_back_to_top_click"

}
