/*
 * Plain menu row model that adds an optional right-hand text to the base title, and clear resets
 * both.
 */
package com.syroria.app.business.setting

import com.syroria.lib_support.paging.PagingItem
import org.json.JSONObject

class MenuModel : MenuModelBase(), PagingItem {
    var rightTitle: String? = null

    override fun clear() {
        super.clear()
        rightTitle = null
    }

    override fun parse(content: JSONObject?) {
    }
}
