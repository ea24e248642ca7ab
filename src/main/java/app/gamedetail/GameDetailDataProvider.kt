/*
 * Loads one game's detail from the server into a single reused GameDetailModel. Set mGameId before
 * loadData so that the request carries it, then read the parsed result from getPageData.
 */
package app.gamedetail

import com.syroria.lib_support.page.net.PageNetDataProvider
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class GameDetailDataProvider : PageNetDataProvider() {
    var mGameId = 0
    private val detailData = GameDetailModel()

    override fun parseResponseData(content: JSONObject?) {
        detailData.parse(content)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any, Any>?) {
        // If mGameId is left at 0, no id parameter is sent; e.g. mGameId 17 adds id=17.
        if (mGameId != 0 && params != null) {
            params["id"] = mGameId
        }
    }

    override fun isEmpty(): Boolean {
        return detailData.isEmpty()
    }

    override fun clearAllData() {
        detailData.clear()
    }

    override fun loadData(listener: ILoadPageEventListener) {
        super.loadData("android/game/v1.0/detail.html", 1, listener)
    }

    override fun getPageData(): GameDetailModel? {
        return detailData
    }

    override fun getApiType(): Int {
        return 1
    }
}
