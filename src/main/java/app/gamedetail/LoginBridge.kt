/*
 * Exposes login to page script under the "login" namespace, backed by the "login" service.
 * openLoginView opens the native login screen and reports its outcome through a registered
 * LoginListener. login hands an oauth token to pages hosted in WebActivityInner: it reads a
 * per-page cache kept in Config under WEB_PAGE_LOGIN_DATA and reuses a token saved today.
 * Otherwise it fetches a new token with WebAuthProvider, caches it and returns it. The companion
 * functions read and write that cache, and UserInfoBridge uses them too.
 */
package app.gamedetail

import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.theme.DialogOneButtonTheme
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.lib_utils.utils.TimeUtils
import com.syroria.lib_web.WebActivityInner
import com.syroria.lib_web.config.ConfigKeys
import com.syroria.lib_web.js.JsCallback
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy
import com.framework.config.Config
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class LoginBridge(private var jsProxy: JsProxy) : JsModule(jsProxy) {
    private val loginService = BaseApplication.getService("login") as LoginService
    /**
     * Holds the listeners that openLoginView adds to the login service; the list is emptied in
     * onDestroy.
     */
    private var loginListeners: ArrayList<LoginListener> = ArrayList()

    /**
     * 获取uid
     */
    @JavascriptInterface
    fun getUid(): String? {
        val user = loginService.getCurrentUserInfo()
        return user?.uid
    }

    /**
     * 打开登录界面
     * @param completionHandler 登录成功时回调 success，登录失败、取消或已登录时回调 fail
     */
    @JavascriptInterface
    fun openLoginView(completionHandler: JsCallback<Any>) {
        ThreadUtils.runOnUiThread{
            // When the user is already logged in, no screen is opened and the callback fails with
            // "is login".
            if (!loginService.isLogin()) {
                val b = Bundle()
                b.putString("login_source", "web")
                loginService.openLoginView(b)
                // The listener is registered after the screen is opened. A cancel fails with
                // "login cancel", and a status change succeeds only when isLogin is true.
                val listener: LoginListener = object : LoginListener {
                    override fun onLoginCancel() {
                        completionHandler.fail("login cancel");
                    }

                    override fun onLoginStatusChange(isLogin: Boolean, userInfo: UserInfo?) {
                        if (isLogin) {
                            completionHandler.success(JSONObject.NULL)
                        } else {
                            completionHandler.fail("login fail");
                        }

                    }

                }
                loginListeners.add(listener);
                loginService.addLoginListener(listener);


            } else {
                completionHandler.fail("is login");
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loginListeners.clear()
    }

    companion object {
        /**
         * Cache entries are keyed by type, id and uid joined with commas: type "news", id 12 and
         * uid "u1" give "news,12,u1". Each entry holds the current time in milliseconds and the
         * token. The whole JSON object is read, updated and written back, and a new entry replaces
         * an earlier one under the same key.
         */
        fun addWebPageLogin(type: String, id: Int, oauth: String, uid: String) {
            val key = "$type,$id,$uid"
            val data: Any = Config.getValue(ConfigKeys.WEB_PAGE_LOGIN_DATA)
            val jsonObject = JsonUtilsExt.parseJSONObjectFromString(data as String)
            val itemData =
                JsonUtilsExt.easyComposeJson("time", System.currentTimeMillis(), "oauth", oauth)
            JsonUtilsExt.putObject(key, itemData, jsonObject)
            Config.setValue(ConfigKeys.WEB_PAGE_LOGIN_DATA, jsonObject.toString());
        }

        /**
         * Uses the same key format as addWebPageLogin, so a lookup matches only an entry saved for
         * the same page type, id and user.
         */
        fun getWebPageLoginData(type: String, id: Int, uid: String): JSONObject {
            val key = "$type,$id,$uid"
            val data: Any = Config.getValue(ConfigKeys.WEB_PAGE_LOGIN_DATA)
            val jsonObject: JSONObject?
            jsonObject = JsonUtilsExt.parseJSONObjectFromString(data as String)
            val itemData = JsonUtilsExt.getJSONObject(key, jsonObject)
            return itemData
        }

        /**
         * An entry counts as valid only if its saved time falls on today, as judged by
         * TimeUtils.isTodayTime. A token saved on an earlier day makes login request a new one.
         */
        fun isWebPageLoginValidate(data: JSONObject): Boolean {
            val time = JsonUtilsExt.getLong("time", data)
            return TimeUtils.isTodayTime(time)
        }

        fun getValidateCacheOauth(data: JSONObject): String {
            return JsonUtilsExt.getString("oauth", data);
        }
    }

    @JavascriptInterface
    fun login(completionHandler: JsCallback<String>) {
        // Only pages hosted in WebActivityInner have a type and id to key the cache, so other
        // hosts are refused before any UI-thread work.
        if (jsProxy.getWebActivity() !is WebActivityInner) {
            completionHandler.fail("you business no permission");
            return
        }

        ThreadUtils.runOnUiThread {
            if (!loginService.isLogin()) {
                completionHandler.fail("no login")
                return@runOnUiThread
            }
            val inWebPage = jsProxy.getWebActivity() as WebActivityInner
            val uid = loginService.getCurrentUserInfo()!!.uid
            val loginData = getWebPageLoginData(inWebPage.type, inWebPage.id, uid)
            if (!isWebPageLoginValidate(loginData)) {

                //请求新的Oauth
                val dm = WebAuthProvider()
                dm.type = inWebPage.type
                dm.id = inWebPage.id
                dm.loadData(object : ILoadPageEventListener {
                    override fun onSuccess() {
                        // A successful response without a token still fails; only a non-empty
                        // token is cached and returned.
                        if (TextUtils.isEmpty(dm.oauth)) {
                            completionHandler.fail("oauth empty")
                        } else {
                            addWebPageLogin(inWebPage.type, inWebPage.id, dm.oauth!!, uid)
                            completionHandler.success(dm.oauth!!)
                        }
                    }

                    override fun onBefore() {
                    }

                    override fun onFailure(
                        throwable: Throwable,
                        code: Int,
                        message: String,
                        subCode: Int,
                        jsonObject: JSONObject
                    ) {
                        // The JS callback fails with the server message first. Then a one-button
                        // dialog that cannot be cancelled shows the message, and dismissing it
                        // closes the web activity; code 799 also logs the user out.
                        completionHandler.fail(message)
                        val dialog = ButtonDialog(jsProxy.getWebActivity())
                        dialog.setCancelable(false)
                        dialog.setDialogOneButtomTheme(DialogOneButtonTheme.Default)
                        dialog.setOnDialogOneButtonClickListener(OkDialogButtonListener())
                        dialog.setOnDismissListener {
                            jsProxy.getWebActivity()?.finish()
                            if (code == 799) {
                                //错误码为799时同时退出登录
                                loginService.logOut();
                            }
                        }
                        dialog.showDialog("警告", message, "退出")

                    }
                })
            } else {
                //use cache
                completionHandler.success(getValidateCacheOauth(loginData))
            }
        }
    }

    override fun getNameSpace(): String? {
        return "login"
    }


}
