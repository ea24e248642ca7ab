/*
 * Holds one ranked game parsed from a JSON object: its id, name, icon path, tags and its 1-based
 * rank, which the provider sets in index. parse only overwrites fields whose keys are present, so
 * absent keys keep their earlier values. isEmpty treats a model without a name as empty.
 */
package com.syroria.module_audited.business.home.rank

import android.text.TextUtils
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.models.BaseModel
import org.json.JSONObject

class RankGameModel : BaseModel(), PagingItem {

    var id: Int = 0

    var gameTagModels : ArrayList <RankTagModel>? = null

    var gameName: String = ""

    var gameLogo: String = ""

    var numPlay: Long = 0L

    var index : Int = 0

    override fun clear() {
        numPlay = 0L
    }

    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(gameName)
    }

    override fun getId(): String? {
        return id.toString()
    }

    fun parse(json: JSONObject) {
        // A fresh list is created on every parse, so after parsing gameTagModels is non-null, and
        // it stays empty when "tags" is missing.
        gameTagModels = ArrayList<RankTagModel>()
        if (json.has("id")) {
            id = JsonUtilsExt.getInt("id", json)
        }
        if (json.has("appname")) {
            gameName = JsonUtilsExt.getString("appname", json)
        }
        if (json.has("icopath")) {
            gameLogo = JsonUtilsExt.getString("icopath", json)
        }
        if (json.has("tags")) {
            val tagArray = JsonUtilsExt.getJSONArray("tags", json)
            for (i in 0 until tagArray.length()) {
                val tagObj = JsonUtilsExt.getJSONObject(i, tagArray)
                val tagModel = RankTagModel()
                tagModel.parse(tagObj)
                gameTagModels!!.add(tagModel)
            }
        }
    }
}
