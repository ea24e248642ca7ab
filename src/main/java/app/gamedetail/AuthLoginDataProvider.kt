/*
 * Signs a user in with whichever credential model is set, and keeps the user that comes back. The
 * caller must set an AuthInfo through setAuthModel before loading. Its concrete subtype picks the
 * endpoint in loadData, and it writes its own fields into the signed request parameters.
 * parseResponseData then fills the held LoginUser, and that user's emptiness decides isEmpty.
 */
package app.gamedetail

import com.syroria.module_login.LoginUser
import com.syroria.module_login.business.AccessTokenModel
import com.syroria.module_login.business.AuthCodeModel
import com.syroria.module_login.business.AuthInfo
import com.syroria.module_login.business.UserAuthModel
import com.framework.net.ILoadPageEventListener
import com.framework.providers.SignDataProvider
import org.json.JSONObject

class AuthLoginDataProvider : SignDataProvider() {
    private var user = LoginUser()

    private var authModel: AuthInfo? = null


    /**
     * The three type checks are separate ifs. An authModel that matches none of them, or is null,
     * starts no request and the listener is not called.
     */
    override fun loadData(listener: ILoadPageEventListener) {
        if (this.authModel is AccessTokenModel) {
            super.loadData("user/android/v1.0/log-qq.html", 2, listener)
        }
        if (this.authModel is AuthCodeModel) {
            super.loadData("user/android/v1.0/log-wechat.html", 2, listener)
        }
        if (this.authModel is UserAuthModel) {
            super.loadData("user/android/v1.0/log-box.html", 2, listener)
        }
    }

    override fun parseResponseData(jsonObject: JSONObject) {
        user.parse(jsonObject)
    }

    override fun isEmpty(): Boolean {
        return user.isEmpty()
    }

    override fun clearAllData() {
        if (authModel != null) {
            authModel = null
        }
    }

    override fun buildSignRequestParams(url: String?, signParams: MutableMap<String, String>?) {
        // The !! throws a NullPointerException if no AuthInfo was set, so setAuthModel must come
        // before any load that builds signed parameters.
        authModel!!.buildAuthArrayMap(signParams)
    }

    override fun getApiType(): Int {
        return 4
    }

    fun getAuthModel(): AuthInfo? {
        return authModel
    }

    fun setAuthModel(authModel: AuthInfo?) {
        this.authModel = authModel
    }

    /**
     * This returns the live LoginUser that parseResponseData fills, not a copy.
     */
    fun getMUser(): LoginUser {
        return user
    }

    fun setMUser(user: LoginUser) {
        this.user = user
    }
}
