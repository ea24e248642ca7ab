/*
 * Fetches paged game search results for one search word and turns each response into paging items.
 * Tag groups from "otherItem" are added first, then GameListModel entries from "data". The word is
 * put into every request's params, and the response's total count is kept for listSize.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

class SearchResultPager : NetworkPagingProvider<PagingItem>() {
    /**
     * Must be set through setRequestName before buildRequestParams runs, otherwise reading it
     * throws.
     */
    private lateinit var requestParam: String

    fun setRequestName(string: String) {
        requestParam = string
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        params?.let {
            it["word"] = requestParam
        }
    }

    override fun getApiType(): Int = 4
    override fun getFirstPageModel(): PagingItem? = null

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("/android/game/v2.0/search.html", 2, listener)
    }

    private var count = 0
    val listSize: Int
        get() = count

    private val groups = arrayListOf<GameTagGroup>()

    /**
     * Both arrays are appended to pageList in response order, so within one page every tag group
     * comes before the plain games.
     */
    override fun parseResponseData(content: JSONObject?) {
        var jsonArray = JSONUtils.getJSONArray("otherItem", content)
        (0 until jsonArray.length()).forEach {
            val tagGroup = GameTagGroup()
            tagGroup.parse(JSONUtils.getJSONObject(it, jsonArray))
            pageList.add(tagGroup)
        }

        jsonArray = JSONUtils.getJSONArray("data", content)
        (0 until jsonArray.length()).forEach {
            val jsonObj = JSONUtils.getJSONObject(it, jsonArray)
            val headGame = GameListModel()
            headGame.parse(jsonObj)
            pageList.add(headGame)
        }

        // Overwritten on each parsed page, so listSize reports the count from the latest response.
        count = JSONUtils.getInt("count", responseContent)
    }

    override fun isEmpty(): Boolean {
        return pageList.isEmpty() && groups.isEmpty()
    }
}
