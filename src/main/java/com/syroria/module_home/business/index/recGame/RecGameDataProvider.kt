/*
 * Fetches the base detail of one game. loadData requests a fixed endpoint, buildRequestParams
 * sends gameId as "id", and the JSON reply fills model, which also backs isEmpty and clearAllData.
 */
package com.syroria.module_home.business.index.recGame

import com.framework.net.ILoadPageEventListener
import com.framework.providers.IPageDataProvider
import com.framework.providers.NetworkDataProvider
import org.json.JSONObject

class RecGameDataProvider : NetworkDataProvider(), IPageDataProvider {
    var model = RecGameModel()
    /**
     * Must be set before loadData. It is sent as it stands, so 0 goes out if it was never set.
     */
    var gameId = 0L

    override fun parseResponseData(content: JSONObject) {
        model.parse(content)
    }

    override fun buildRequestParams(url: String, params: MutableMap<Any, Any>) {
        params["id"] = gameId
    }

    override fun getApiType(): Int {
        return 1
    }

    override fun loadData(listener: ILoadPageEventListener) {
        super.loadData("android/game/v1.0/detail-base.html", apiType, listener)
    }

    override fun isEmpty(): Boolean {
        return model.isEmpty
    }

    override fun clearAllData() {
        model.clear()
    }
}
