/*
 * Requests suggestions for a word and flattens the response into one list. The list holds a game
 * card first, then tag suggestions from "otherItem", then name suggestions from the rest of
 * "data". The word given to setRequestName is sent as the "word" parameter, and each parse builds
 * a new list.
 */
package app.gamedetail

import android.text.TextUtils
import com.syroria.lib_support.paging.PagingItem
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject

class SearchSuggestProvider : NetworkDataProvider() {
    private var dataList: ArrayList<PagingItem>? = null
    private var requestName: String? = null

    fun getDataList(): ArrayList<PagingItem> {
        // dataList stays null until parseResponseData runs, so call this only after a response has
        // been parsed.
        return dataList!!
    }

    internal fun setRequestName(string: String) {
        requestName = string
    }
    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        // A null or empty word adds no parameter.
        if (!TextUtils.isEmpty(requestName) && params != null) {
            params["word"] = requestName
        }

    }

    override fun loadData(listener: ILoadPageEventListener?) {

        super.loadData("android/game/v2.0/search-suggest.html", 2, listener)
    }

    public override fun parseResponseData(content: JSONObject?) {
        dataList = ArrayList()
        if (content!!.has("data")) {
            val dataArray = JSONUtils.getJSONArray("data", content)
            // the first entry becomes the full game card, the remaining ones are listed as name suggestions
            for (i in 0..0) {
                    val explain = JSONUtils.getJSONObject(i, dataArray)
                    val item = GameListModel()
                    item.parse(explain)
                    if (!item.isEmpty()) {
                        dataList!!.add(item)
                    }
            }
                if (content.has("otherItem")) {
                    val dataArray = JSONUtils.getJSONArray("otherItem", content)
                    val length = dataArray.length()
                    for (i in 0 until length) {
                        val explain = JSONUtils.getJSONObject(i, dataArray)
                        val item = AssociateTagModel()
                        item.parse(explain)
                            // Tag items are added whether or not they parse as empty.
                            dataList!!.add(item)
                    }

            }


            // This dataArray is the "data" array again, since the one inside the block above is a
            // separate local. Starting at 1 skips the entry used for the game card, so five
            // entries give four name rows.
            for (i in 1 until dataArray.length()) {
                val explain = JSONUtils.getJSONObject(i, dataArray)
                val item = AssociateGameModel()
                item.parse(explain)
                dataList!!.add(item)
            }

        }
    }

    override fun isEmpty(): Boolean {
        return dataList == null || dataList!!.isEmpty()
    }

    override fun clearAllData() {
        // Clearing keeps the list object, so getDataList still works afterwards.
        if (dataList != null) {
            dataList!!.clear()
        }
    }

    override fun getApiType(): Int {
        return 4
    }

}
