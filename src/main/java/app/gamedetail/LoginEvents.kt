/*
 * Login event names; they are internal, so only this module can read them.
 */
package app.gamedetail

object LoginEvents {

    internal const val app_login_success = "app_login_success"

    internal const val app_popup_login_exposure = "app_popup_login_exposure"

}
