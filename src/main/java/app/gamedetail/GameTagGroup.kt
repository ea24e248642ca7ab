/*
 * Parses one tagged group of games from JSON into a list of HeadGameModel entries plus the tag's
 * id and title, and serves it as a paging item keyed by that id.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import org.json.JSONObject

class GameTagGroup : JsonModel(), PagingItem {
    var appArray = arrayListOf<HeadGameModel>()
    var tagId: Int = 0
    var tagName: String? = null

    override fun clear() {
        appArray.clear()
    }

    override fun isEmpty(): Boolean {
        return appArray.isEmpty()
    }

    override fun parse(json: JSONObject?) {
        // Clearing first means a repeated parse replaces the games rather than adding to them.
        appArray.clear()
        val gameArray = JsonUtilsExt.getJSONArray("game", json)
        for (i in 0 until gameArray.length()) {
            val headGame = HeadGameModel()
            headGame.parse(JsonUtilsExt.getJSONObject(i, gameArray))
            appArray.add(headGame)
        }

        tagId = JsonUtilsExt.getInt("id", json)
        tagName = JsonUtilsExt.getString("title", json)
    }

    /**
     * Built from tagId, so a group that was never parsed reports "0".
     */
    override fun getId(): String? = "$tagId"
}
