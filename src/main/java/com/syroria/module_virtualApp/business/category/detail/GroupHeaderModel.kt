/*
 * Holds a game group's title, read from the group object of a response; the title serves as its
 * id, its equality key and its empty test.
 */
package com.syroria.module_virtualApp.business.category.detail

import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class GroupHeaderModel : ServerModel(), PagingItem {
    var title: String? = null

    override fun parse(content: JSONObject?) {
        if (content == null) {
            throw NullPointerException()
        }
        // With no group key the previous title is kept, so a reused instance keeps its last title.
        if (content.has("group")) {
            val group = JSONUtils.getJSONObject("group", content)
            title = JSONUtils.getString("title", group)
        }
    }

    override fun getId(): String? {
        return title
    }

    override fun toString(): String {
        return "title:$title"
    }

    override fun isEmpty(): Boolean {
        return title == null
    }

    override fun clear() {
        title = null
    }

    override fun equals(other: Any?): Boolean {
        return other is GroupHeaderModel && this.title == other.title
    }
}
