/*
 * Base menu item holding a title and a type, where the title also serves as its id and its
 * emptiness test.
 */
package com.syroria.app.business.setting

import android.text.TextUtils
import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import org.json.JSONObject

open class MenuModelBase : ServerModel(), PagingItem {
    var type = 0
    var title: String? = null

    override fun isEmpty() = TextUtils.isEmpty(title)
    override fun clear() {
        title = null
    }

    /**
     * Two items with the same title share an id.
     */
    override fun getId(): String? {
        return title
    }

    override fun parse(content: JSONObject?) {
    }
}
