package com.syroria.module_login.business

import com.framework.net.ILoadPageEventListener
import com.framework.providers.SignDataProvider
import org.json.JSONObject

/**
 * Asks the server to send a login SMS code to phone.
 */
class SmsCaptchaDataProvider : SignDataProvider() {
    var phone: String = ""

    override fun buildSignRequestParams(url: String?, signParams: MutableMap<String, String>?) {
        signParams?.put("phone", phone)
    }

    override fun parseResponseData(jsonObject: JSONObject?) {
    }

    /**
     * Nothing is returned but the code/message envelope, so a finished request is never empty.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun clearAllData() {
    }

    override fun loadData(listener: ILoadPageEventListener) {
        super.loadData("user/android/v1.0/sms-captcha.html", 2, listener)
    }

    override fun getApiType(): Int {
        return 4
    }
}
