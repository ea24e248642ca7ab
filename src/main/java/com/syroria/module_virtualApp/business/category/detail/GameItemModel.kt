/*
 * Holds one game cell's fields, which parse fills from a game JSON object; parse does not read
 * tagUrl, so the caller must set it. Identity rests on the numeric id alone: equals and hashCode
 * use it, getId returns it as text, and an id of 0 counts as empty.
 */
package com.syroria.module_virtualApp.business.category.detail

import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class GameItemModel : ServerModel(), PagingItem {
    var icoPath: String? = null
    var packag: String? = null
    var appname: String? = null
    var id: Int = 0
    var tagUrl: String? = null

    override fun parse(content: JSONObject) {
        id = JSONUtils.getInt("id", content)
        appname = JSONUtils.getString("appname", content)
        packag = JSONUtils.getString("packag", content)
        icoPath = JSONUtils.getString("icopath", content)

    }

    override fun getId(): String? {
        return id.toString()
    }

    override fun toString(): String {
        return "appName:$appname"
    }

    override fun isEmpty(): Boolean {
        return id == 0
    }

    /**
     * Also resets tagUrl, which puts the model back in its empty state with id 0.
     */
    override fun clear() {
        id = 0
        appname = null
        packag = null
        icoPath = null
        tagUrl = null
    }

    override fun equals(other: Any?): Boolean {
        return other is GameItemModel && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

}
