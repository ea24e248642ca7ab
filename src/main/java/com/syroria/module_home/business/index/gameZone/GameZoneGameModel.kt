/*
 * Describes one game zone parsed from JSON: title, picture, game count, jump target and a list of
 * games, each parsed into a GameDownloadModel. The adapter reads position for its exposure event,
 * but parse never sets it.
 */
package com.syroria.module_home.business.index.gameZone

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.GameDownloadModel
import com.framework.models.ServerModel
import org.json.JSONObject

class GameZoneGameModel : ServerModel(), PagingItem {
    var gameZoneNotice: String? = null
    /**
     * Created on first access.
     */
    val gamePicList by lazy { arrayListOf<GameDownloadModel>() }
    var topicPic: String? = null
    var gameNum: Int = 0
    var jump: String? = null
    var position:Int=0

    /**
     * Only the game list is emptied; the title, picture, count and jump keep their values.
     */
    override fun clear() {
        gamePicList.clear()
    }

    override fun isEmpty(): Boolean {
        // Counts as empty only when there are no games and gameNum is 0.
        return gamePicList.isEmpty() && gameNum == 0
    }

    override fun parse(json: JSONObject?) {
        topicPic = JsonUtilsExt.getString("litpic", json)
        gameNum = JsonUtilsExt.getInt("game_count", json)
        jump = JsonUtilsExt.getString("jump", json)
        gameZoneNotice = JsonUtilsExt.getString("title", json)




        // Games are appended without clearing first, so parsing twice doubles the list.
        var mJsonArray = JsonUtilsExt.getJSONArray("game_list", json)
        for (index in 0 until mJsonArray.length()) {
            val entryModel = GameDownloadModel()
            entryModel.parse(JsonUtilsExt.getJSONObject(index, mJsonArray))
            gamePicList.add(entryModel)
        }

    }

    /**
     * Zones have no id.
     */
    override fun getId(): String? {
        return null
    }

}
