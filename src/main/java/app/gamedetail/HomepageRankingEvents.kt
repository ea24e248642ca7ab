/*
 * Event-name constants for the ranking tab of the home page.
 */
package app.gamedetail

object HomepageRankingEvents {

    const val HOMEPAGE_RANKING_HOT_INVERSION = "homepage_ranking_hot_inversion"

    const val homepage_nav_bar_ranking_exposure = "homepage_nav_bar_ranking_exposure"
}
