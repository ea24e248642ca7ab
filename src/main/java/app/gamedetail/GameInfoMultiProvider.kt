/*
 * Fetches details for several games in one network request and turns each entry of the response's
 * "list" array into a VirtualAppEntity. Callers set the ids with setGameIds before loadData, and
 * buildRequestParams sends that string as the "ids" parameter. parseResponseData replaces the
 * stored list, which getData and isEmpty then read.
 */
package app.gamedetail

import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject

class GameInfoMultiProvider : NetworkDataProvider() {

    override fun getApiType(): Int {
        return 2
    }

    override fun clearAllData() {
        multiGameInfoList.clear()
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any, Any>?) {
        params?.put("ids", gameIds)
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/game/v1.0/info-multi.html",
                1, listener)
    }


    override fun parseResponseData(content: JSONObject?) {

        // A new list is built for every response, so a list that getData returned earlier keeps
        // its old entries.
        multiGameInfoList = java.util.ArrayList()
        val jsonArray = JSONUtils.getJSONArray("list", content)
        for (i in 0..jsonArray.length() - 1) {
            val gameInfo = VirtualAppEntity()
            val jsonObject = JSONUtils.getJSONObject(i, jsonArray)
            gameInfo.appName = JSONUtils.getString("appname", jsonObject)
            gameInfo.status = JSONUtils.getInt("status", jsonObject)
            gameInfo.packageName = JSONUtils.getString("packag", jsonObject)
            gameInfo.iconPath = JSONUtils.getString("icopath", jsonObject)
            // An entry with no "id" key gets -1 as its id.
            if (jsonObject.has("id")) {
                gameInfo.id = JSONUtils.getLong("id", jsonObject)
            } else {
                gameInfo.id = -1
            }
            gameInfo.edition = JSONUtils.getInt("versioncode", jsonObject)

            multiGameInfoList.add(gameInfo)
        }
    }


    internal var gameIds = ""
    private lateinit var multiGameInfoList: ArrayList<VirtualAppEntity>

    /**
     * The list is lateinit, so this and clearAllData need parseResponseData to have run at least
     * once.
     */
    override fun isEmpty(): Boolean {
        return multiGameInfoList.size == 0
    }

    fun getData(): ArrayList<VirtualAppEntity> {
        return multiGameInfoList
    }

    // Joins the ids into a comma-separated request value
    fun setGameIds(list: List<Int>) {
        this.gameIds = ""
        for (i in list.indices) {
            // Every id but the last gets a trailing comma, so [3, 7, 9] gives "3,7,9". An empty
            // list leaves gameIds empty.
            if (i < list.size - 1) {
                gameIds += list[i].toString() + ","
            } else if (i == list.size - 1) {
                gameIds += list[i].toString()
            }
        }
    }
}
