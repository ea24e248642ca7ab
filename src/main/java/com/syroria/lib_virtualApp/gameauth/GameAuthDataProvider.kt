/*
 * Holds the state of one signed open-grant request: the caller sets gameKey, loadData sends it as
 * a signed request parameter, and parseResponseData fills uid and refreshToken from the reply.
 */
package com.syroria.lib_virtualApp.gameauth

import com.framework.net.ILoadPageEventListener
import com.framework.providers.SignDataProvider
import com.framework.utils.JSONUtils

import org.json.JSONObject

class GameAuthDataProvider : SignDataProvider() {

    var gameKey: String = ""
    var uid: String = ""
    var refreshToken: String = ""

    /**
     * Emptiness depends only on gameKey, so a provider still holding uid and token but no key
     * counts as empty.
     */
    override fun isEmpty(): Boolean {
        return gameKey.isEmpty()
    }

    override fun clearAllData() {
        uid = ""
        refreshToken = ""
        gameKey = ""
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("user/android/v1.0/open-grant.html", 2, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        uid = JSONUtils.getString("uid", content)
        // The response's "token" field is stored as refreshToken.
        refreshToken = JSONUtils.getString("token", content)
    }

    override fun buildSignRequestParams(url: String?, params: MutableMap<String, String>?) {
        params?.put("gameKey", gameKey)
    }

    override fun getApiType(): Int {
        return 4
    }
}
