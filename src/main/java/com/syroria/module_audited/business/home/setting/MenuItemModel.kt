/*
 * Holds a menu row's title and type; the title doubles as the paging id and the emptiness test,
 * and parse reads nothing from JSON.
 */
package com.syroria.module_audited.business.home.setting

import android.text.TextUtils
import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import org.json.JSONObject

open class MenuItemModel : ServerModel(), PagingItem{
    var title:String? = null
    var type = 0

    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(title)
    }

    override fun clear() {
        title = null
    }

    override fun getId(): String? {
        return title
    }

    override fun parse(content: JSONObject?) {
    }
}
