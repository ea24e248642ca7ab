/*
 * Extends the download model with a play count: parse hands the nested game_info object to the
 * parent and reads num_play from the top level, and clear resets both.
 */
package com.syroria.module_home.business.index.recGame

import com.syroria.lib_virtualApp.GameDownloadModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class RecGameModel : GameDownloadModel() {

    var numPlay: Long = 0


    override fun clear() {
        super.clear()
        numPlay = 0
    }

    override fun parse(content: JSONObject?) {
        super.parse(content?.getJSONObject("game_info"))
        numPlay = JSONUtils.getLong("num_play", content)
    }


    /**
     * Every read writes a source tag into the parent's extraData, then reads the parent's value
     * again and returns it.
     */
    override val extraData: JSONObject get() {
        JSONUtils.putObject("source", "\u4e3b\u9875-\u6e38\u620f-\u63a8\u5e7f\u5b9a\u5236\u63d2\u5361", super.extraData)
        return super.extraData
    }
}
