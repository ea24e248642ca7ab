/*
 * Requests the recommended game list path through NetworkPagingProvider, passing 1 with it and
 * also reporting 1 as the API type; it parses no response fields and supplies no first-page model.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class RecommendListProvider : NetworkPagingProvider<PagingItem>() {

    override fun loadData(pageEventListener: ILoadPageEventListener?) {
        super.loadData("android/game/v1.0/index-recList.html", 1, pageEventListener)
    }

    override fun getApiType(): Int {
        return 1
    }

    override fun parseResponseData(content: JSONObject?) {

    }

    override fun getFirstPageModel(): PagingItem? {
        return null
    }
}
