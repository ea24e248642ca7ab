/*
 * Tag model parsed from JSON "id" and "name", readable through the mTagId/mTagName properties or
 * the TagModel getters. Selection is not stored: setSelected ignores its argument and isSelected
 * always returns false.
 */
package com.syroria.module_home.business.rank

import com.syroria.lib_widget.layout.TagModel
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class RankTag : ServerModel(), TagModel {
    private var tagId = 0
    private var tagName: String? = null

    var mTagId: Int
        get() = tagId
        set(tagId) {
            this.tagId = tagId
        }

    var mTagName: String?
        get() = tagName
        set(tagName) {
            this.tagName = tagName
        }

    override fun getTagId(): Int {
        return tagId
    }

    /**
     * Throws NullPointerException while tagName is null, for example after clear() or before
     * parse.
     */
    override fun getTagName(): String {
        return tagName!!
    }

    override fun getIconImageUrl(): String {
        return ""
    }

    override fun setSelected(selected: Boolean) {
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun clear() {
        tagId = 0
        tagName = null
    }

    /**
     * A parsed id of 0 also counts as empty, even when a name is present.
     */
    override fun isEmpty(): Boolean {
        return tagId == 0 || tagName == null
    }

    override fun parse(`object`: JSONObject?) {
        tagId = JSONUtils.getInt("id", `object`)
        tagName = JSONUtils.getString("name", `object`)
    }


}
