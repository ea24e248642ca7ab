/*
 * Analytics event names for the upgrade popup's choice and exposure.
 */
package app.gamedetail

internal object UpgradePopupEvents {
    const val APP_POPUP_UPDATE_CHOOSE: String = "app_popup_update_choose"
    const val APP_POPUP_UPDATE_EXPOSURE: String = "app_popup_update_exposure"
}
