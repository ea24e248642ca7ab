/*
 * Implements LoginService by passing state queries, logout and listener registration to the shared
 * UserManager instance, and by routing to the login screens. openLoginView copies the login source
 * and the game name from the bundle into the route and logs the popup-exposure event.
 * openLoginInvalidView shows the invalid-login screen after a short delay.
 */
package app.gamedetail

import android.os.Bundle
import android.os.Handler
import com.syroria.module_login.LoginUser
import com.syroria.module_login.business.UserManager
import com.framework.utils.UMengEventUtils

class LoginServiceImpl : LoginService {

    override fun isLogin(): Boolean {
        return UserManager.instance.isLogin()
    }

    override fun getCurrentUserInfo(): LoginUser? {
        return UserManager.instance.getUser();
    }

    override fun openLoginView(bundle: Bundle) {
        // A missing key becomes an empty string, so the route always receives both extras.
        val loginSource = bundle.getString("login_source", "")
        val loginFromGameName = bundle.getString("login_from_game_name", "")
        Router.getInstance().build("/login/login")
                .withString("login_source",loginSource)
                .withString("login_from_game_name",loginFromGameName)
                .navigation()
        UMengEventUtils.onEvent(LoginEvents.app_popup_login_exposure)
    }

    override fun openLoginInvalidView() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one. The screen opens about one second later.
        val mHandler = Handler()
        mHandler.postDelayed(LoginInvalidTask, 1000)
    }

    override fun logOut() {
        UserManager.instance.logout()
    }

    override fun addLoginListener(listen: LoginListener) {
        UserManager.instance.addLoginListener(listen)
    }

    private object LoginInvalidTask : Runnable {
        override fun run() {
            Router.getInstance().build("/login/login_invalid").navigation()
        }
    }

}
