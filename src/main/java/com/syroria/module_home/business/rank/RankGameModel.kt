/*
 * Game entry for the rank list: adds a play count and list position to the download model and
 * serves as a paging item keyed by its id.
 */
package com.syroria.module_home.business.rank

import com.syroria.lib_support.paging.PagingItem
import com.framework.utils.JSONUtils
import com.syroria.lib_virtualApp.GameDownloadModel
import org.json.JSONObject

class RankGameModel : GameDownloadModel(),PagingItem{
    override fun getId(): String? {
        return id.toString()
    }
    /**
     * Each read stamps the rank-list source label and this entry's index into the parent's extra
     * data.
     */
    override val extraData: JSONObject get() {
        JSONUtils.putObject("source","主页-排行榜-热门游戏",super.extraData)
        JSONUtils.putObject("game_order",index,super.extraData)
        return super.extraData
    }
    override fun clear() {
        numPlay = 0
    }
    var numPlay: Long = 0
    //游戏位置
    var index:Int = 0
}
