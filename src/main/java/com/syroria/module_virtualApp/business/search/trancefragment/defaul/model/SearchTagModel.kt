/*
 * Holds one tag read from a JSON object's "id" and "name" fields and shows it as a TagModel with
 * no icon and no selection state. isEmpty is true when the id is 0 or the name is missing, so
 * clear leaves it empty.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul.model

import app.gamedetail.JsonModel
import com.syroria.lib_widget.layout.TagModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class SearchTagModel : JsonModel(), TagModel {

    override fun clear() {
        mTagId = 0
        mTagName = null
    }


    override fun isEmpty(): Boolean {
        return mTagId==0 || mTagName==null
    }

    override fun parse(json: JSONObject?) {
        mTagId = JSONUtils.getInt("id", json)
        mTagName = JSONUtils.getString("name", json);
    }



    var mTagId : Int = 0
    override  fun getTagId(): Int {
        return mTagId
    }

    var mTagName: String? = null
    override fun getTagName(): String {
        // Throws when the name is null, so callers should test isEmpty first.
        return mTagName!!
    }

    override fun getIconImageUrl(): String {
        return ""
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun setSelected(selected: Boolean) {
    }


}
