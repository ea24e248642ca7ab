/*
 * Gives page script the current user's uid, icon and nick under the "userInfo" namespace. It does
 * so only when the user is logged in, the page is hosted in WebActivityInner, and LoginBridge
 * holds a token saved today for this page and user.
 */
package app.gamedetail

import android.webkit.JavascriptInterface
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_web.WebActivityInner
import com.syroria.lib_web.js.JsCallback
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy

class UserInfoBridge(private var jsProxy: JsProxy) : JsModule(jsProxy) {
    private val loginService = BaseApplication.getService("login") as LoginService

    override fun getNameSpace(): String? {
        return "userInfo"
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(completionHandler: JsCallback<Any>) {
        // The checks run in order (login, host type, cached token), and each failure sends its own
        // message.
        if (loginService.isLogin()) {
            if (jsProxy.getWebActivity() !is WebActivityInner) {
                completionHandler.fail("you business no permission");
            } else {
                val inWebPage = jsProxy.getWebActivity() as WebActivityInner
                // Reads LoginBridge's per-page cache, so a page must have called login
                // successfully today before profile data is released; otherwise the callback fails
                // with "login data invalid".
                val loginData = LoginBridge.getWebPageLoginData(
                    inWebPage.type,
                    inWebPage.id,
                    loginService.getCurrentUserInfo()!!.uid
                )
                if (LoginBridge.isWebPageLoginValidate(loginData)) {
                    //数据有效。
                    completionHandler.success(
                        JsonUtilsExt.easyComposeJson(
                            "uid",
                            loginService.getCurrentUserInfo()?.uid,
                            "icon", loginService.getCurrentUserInfo()?.icon,
                            "nick", loginService.getCurrentUserInfo()?.nick
                        )
                    )
                } else {
                    completionHandler.fail("login data invalid")
                }
            }

        } else {
            completionHandler.fail("no login")
        }
    }
}
