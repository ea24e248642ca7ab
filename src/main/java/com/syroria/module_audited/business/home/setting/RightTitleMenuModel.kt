/*
 * Extends the menu row with right-aligned text, which the provider fills with the image cache size
 * for the clear-cache row.
 */
package com.syroria.module_audited.business.home.setting

import com.syroria.lib_support.paging.PagingItem
import org.json.JSONObject

class RightTitleMenuModel : MenuItemModel(), PagingItem{
    var rightTitle:String? = null

    override fun clear() {
        rightTitle = null
    }

    override fun parse(content: JSONObject?) {

    }
}
