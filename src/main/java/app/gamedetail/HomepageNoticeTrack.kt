/*
 * Defines the event name strings for homepage personal notice exposure and exit.
 */
package app.gamedetail

object HomepageNoticeTrack {
    const val homepage_personal_notice_exposure = "homepage_personal_notice_exposure"
    const val homepage_personal_notice_exit = "homepage_personal_notice_exit"
}
