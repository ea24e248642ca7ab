/*
 * Requests a web oauth token from the server for one page, identified by type and id; the caller
 * sets both before loadData. The id is sent as clientId, and the type only when it is non-null.
 * The response's "token" field becomes oauth, and the provider counts as empty while oauth is null
 * or empty.
 */
package app.gamedetail

import android.text.TextUtils
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject

class WebAuthProvider : NetworkDataProvider() {
    var oauth: String? = null
    var id: Int = 0
    var type: String? = null
    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(oauth)
    }

    override fun clearAllData() {
        oauth = null
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("/user/android/v1.0/open-webAuth.html", 2, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        oauth = JSONUtils.getString("token", content);
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any, Any>?) {
        if (null != params) {
            params["clientId"] = id
        }

        if (null != type && null != params) {
            params["type"] = type!!
        }
    }

    override fun getApiType(): Int {
        return 4
    }
}
