/*
 * Holds the event names reported to analytics for game download, loading, play, popup clicks,
 * category exposure and snack bar actions. Each constant's value equals its own name, so callers
 * can pass these instead of typing literals.
 */
package app.gamedetail

class AnalyticsEvents {
    companion object {
        const val click_popup_deleteconfirm = "click_popup_deleteconfirm"
        const val click_popup_memory = "click_popup_memory"
        const val click_popup_data = "click_popup_data"
        const val app_game_start_download = "app_game_start_download"
        const val app_game_loading = "app_game_loading"
        const val app_game_play = "app_game_play"
        const val app_popup_install_choose = "app_popup_install_choose"
        const val app_game_finish_download = "app_game_finish_download"
        const val category_exposure = "category_exposure"

        const val app_snack_bar_start_game = "app_snack_bar_start_game"

        const val app_snack_bar_exposure = "app_snack_bar_exposure"
    }
}
