/*
 * Upgrade row model whose flag drives the holder's badge, arrow and right-text visibility, and
 * clear sets the flag back to false.
 */
package com.syroria.app.business.setting

import com.syroria.lib_support.paging.PagingItem
import org.json.JSONObject

class MenuModelCheckUpgrade : MenuModelBase(), PagingItem {
    var isHasNewVersion = false
    override fun clear() {
        super.clear()
        isHasNewVersion = false
    }

    override fun parse(content: JSONObject?) {
    }
}
