package com.syroria.module_home.business.me

import com.syroria.lib_support.paging.PagingItem

/**
 * One row of the "me" menu. type is one of MeMenuAdapter.MENU_FEEDBACK, MENU_GAME_RECHARGE and
 * MENU_SYSTEM_MESSAGE; hasRed shows the row's red dot.
 */
class MeMenuModel(
        var type: Int,
        var title: String?,
        var desc: String?,
        var icon: Int?,
        var hasRed: Boolean = false
) : PagingItem {
    override fun getId(): String? {
        return type.toString()
    }
}
