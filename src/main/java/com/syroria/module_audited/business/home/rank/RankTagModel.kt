/*
 * Adapts one JSON tag object, its id and name, to the TagModel interface whose list
 * FlowLayout.setUserTag receives. Selection and icon are fixed values, and no selection state is
 * kept.
 */
package com.syroria.module_audited.business.home.rank

import com.syroria.lib_widget.layout.TagModel
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class RankTagModel : ServerModel(),TagModel {

    var mTagId: Int = 0
    var mTagName: String? = null

    override fun clear() {
        mTagId = 0
        mTagName = null
    }

    override fun isEmpty(): Boolean {
        // A zero id also counts as empty, as does a null name, which is the case in which
        // getTagName's !! throws.
        return mTagId == 0 || mTagName == null
    }

    override fun parse(json: JSONObject?) {
        mTagId = JSONUtils.getInt("id", json)
        mTagName = JSONUtils.getString("name", json)
    }

    override fun getTagId(): Int {
        return mTagId
    }

    override fun getTagName(): String {
        return mTagName!!
    }

    override fun getIconImageUrl(): String {
        return ""
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun setSelected(isSelected: Boolean) {

    }
}
