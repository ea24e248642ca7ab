/*
 * Intercepts network responses with code 401 and opens the login-invalid view through the "login"
 * service found via the application provider. isDispatch and dispatch test the same code, so only
 * 401 is ever claimed; returning true marks the response as handled, and any other code returns
 * false untouched.
 */
package com.syroria.lib_network.core

import app.gamedetail.LoginService
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.models.Invoker
import com.framework.net.ILoadPageEventListener
import com.framework.providers.IDispatcher
import com.framework.providers.NetworkDataProvider
import org.json.JSONObject

class LoginDispatcher : IDispatcher {

    override fun dispatch(
        responseCode: Int,
        dataProvider: NetworkDataProvider?,
        listener: ILoadPageEventListener?,
        content: JSONObject?,
        invoker: Invoker?
    ): Boolean {
        if (responseCode == 401) {

            var loginS = ApplicationProvider.get().getService<LoginService>("login")
            loginS.openLoginInvalidView()

            return true
        }

        return false
    }

    override fun isDispatch(responseCode: Int): Boolean {
        return responseCode == 401
    }


}
