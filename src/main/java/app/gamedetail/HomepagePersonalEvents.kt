/*
 * Event-name constants recorded from the personal tab of the home page.
 */
package app.gamedetail

object HomepagePersonalEvents {

    const val homepage_nav_bar_personal_exposure = "homepage_nav_bar_personal_exposure"

    const val homepage_personal_uid_copy = "homepage_personal_uid_copy"

    const val homepage_personal_problem_click = "homepage_personal_problem_click"
}
