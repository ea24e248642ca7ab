/*
 * Network provider that requests the push-unbind endpoint, passing 2 to the base loadData and
 * reporting API type 4. It adds no request parameters, ignores the response and never reports
 * itself empty.
 */
package app.gamedetail

import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import org.json.JSONObject

/**
 * 推送解除绑定
 */
class PushUnbindProvider : NetworkDataProvider() {

    override fun parseResponseData(content: JSONObject?) {
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("user/android/v1.0/push-unbind.html", 2, listener)
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {

    }

    override fun clearAllData() {

    }

    override fun getApiType(): Int {
        return 4
    }


}
