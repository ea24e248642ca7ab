/*
 * Gives NetworkDataProvider do-nothing defaults so a subclass overrides only what it needs: no
 * request parameters, never reports empty, nothing to clear or parse, and API type 4.
 */
package app.gamedetail

import com.framework.providers.NetworkDataProvider
import org.json.JSONObject

/**
 * 默认的NETWORK解析类，简化自定义业务DataProvider
 */
abstract class DefaultNetworkProvider : NetworkDataProvider() {

    override fun buildRequestParams(serverUrl: String?, params: MutableMap<Any?, Any?>?) {}

    override fun isEmpty(): Boolean {
        return false
    }

    override fun clearAllData() {}

    protected override fun getApiType(): Int {
        return 4
    }

    protected override fun parseResponseData(responseRoot: JSONObject?) {}
}
