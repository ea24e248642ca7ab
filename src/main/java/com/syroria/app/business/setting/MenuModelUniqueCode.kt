/*
 * Unique-code row model carrying a code string shown beside the title, and clear nulls it together
 * with the title.
 */
package com.syroria.app.business.setting

import com.syroria.lib_support.paging.PagingItem
import org.json.JSONObject

class MenuModelUniqueCode : MenuModelBase(), PagingItem {
    var uniqueCode: String? = null
    override fun clear() {
        super.clear()
        uniqueCode = null
    }

    override fun parse(content: JSONObject?) {

    }
}
