/*
 * Finds the action view of a toolbar menu item, or a child view inside it, by the item's menu id.
 */
package com.syroria.lib_widget.utils

import android.support.v7.widget.Toolbar
import android.view.View

class ToolbarHelper {

    companion object {
        fun findMenuItemView(toolbar: Toolbar, menuId: Int): View {
            val menu = toolbar.menu
            val menuItem = menu.findItem(menuId)
            return menuItem.actionView
        }

        /**
         * T is the caller's expected view type, and the found child is returned as that type.
         */
        fun <T : View> findViewByIds(toolbar: Toolbar, menuId: Int, viewId: Int): T {
            val menu = toolbar.menu
            val menuItem = menu.findItem(menuId)
            return menuItem.actionView.findViewById(viewId)
        }
    }
}
