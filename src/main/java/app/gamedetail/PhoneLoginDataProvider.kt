/*
 * Signs a user in by phone, either with a one-step access token or with a phone number and SMS
 * code, and parses the reply into mUser. isNoPass selects both the endpoint in loadData and the
 * signed parameters. It and the fields that match it must be set before loading.
 */
package app.gamedetail

import com.syroria.module_login.LoginUser
import com.framework.net.ILoadPageEventListener
import com.framework.providers.SignDataProvider
import org.json.JSONObject

class PhoneLoginDataProvider : SignDataProvider() {
    var phone: String = ""
    var sms: String = ""
    var accessToken: String = ""
    var mUser: LoginUser = LoginUser()
    var isNoPass: Boolean = true

    override fun parseResponseData(jsonObject: JSONObject?) {
        mUser.parse(jsonObject)
    }

    override fun buildSignRequestParams(url: String?, signParams: MutableMap<String, String>?) {
        // When isNoPass is true, only accessToken is sent and phone and sms are ignored. When it
        // is false, the token is left out.
        if (isNoPass) {
            signParams?.put("accessToken", accessToken)
        } else {
            signParams?.put("phone", phone)
            signParams?.put("smsCaptcha", sms)
        }
    }

    override fun isEmpty(): Boolean {
        return mUser.isEmpty()
    }

    override fun clearAllData() {
        mUser.clear()
    }

    override fun loadData(listener: ILoadPageEventListener) {
        if (isNoPass) {
            super.loadData("user/android/v1.0/log-oneKey.html", 2, listener)
        } else {
            super.loadData("user/android/v1.0/log-phone.html", 2, listener)
        }
    }

    override fun getApiType(): Int {
        return 4
    }
}
