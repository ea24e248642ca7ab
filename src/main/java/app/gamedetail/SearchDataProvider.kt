/*
 * Loads the hot search words endpoint and splits its response into two lists: tag models from
 * "tagList" and game models from "hotGame". parseResponseData clears both lists first, so each
 * response replaces rather than appends to them. isEmpty looks only at the game list, so a
 * response with tags but no games still counts as empty. dataList and getHeadModel return the same
 * list objects the parser fills.
 */
package app.gamedetail

import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchTagModel
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject

class SearchDataProvider : NetworkDataProvider() {

    var hotTags = ArrayList<SearchTagModel>()

    var hotSearchs = ArrayList<GameListModel>()


    override fun getApiType(): Int {
        return 1
    }

    override fun buildRequestParams(apiPath: String?, params: Map<Any, Any>?) {
    }

    val dataList: ArrayList<GameListModel>
        get() = hotSearchs

    override fun isEmpty(): Boolean {
        return hotSearchs.isEmpty()
    }
    fun getHeadModel(): ArrayList<SearchTagModel> {
        return hotTags
    }
    override fun clearAllData() {
        hotTags.clear()
        hotSearchs.clear()
    }

    override fun loadData(pageEventListener: ILoadPageEventListener?) {
        super.loadData("/android/game/v2.0/search-hotWords.html", 1, pageEventListener)
    }

    public override fun parseResponseData(content: JSONObject?) {

        clearAllData()
        val hotGameArray = JSONUtils.getJSONArray("hotGame",content)
        val tagList = JSONUtils.getJSONArray("tagList",content)
        var length = tagList.length()
        // An empty array gives the range 0..-1, which runs no iterations.
        for (index in 0..length-1) {
            val dataObject = JSONUtils.getJSONObject(index, tagList)
            val tagModel = SearchTagModel()
            tagModel.parse(dataObject)
            hotTags.add(tagModel)
        }
        length = hotGameArray.length()
        for (index in 0..length-1) {
            val dataObject = JSONUtils.getJSONObject(index, hotGameArray)
            val gameModel = GameListModel()
            // Each hotGame entry wraps its game in a nested "game" object, so the model parses
            // that object rather than the entry itself.
            gameModel.parse(JSONUtils.getJSONObject("game",dataObject))
            hotSearchs.add(gameModel)
        }
    }
}
