/*
 * Adapts MeMenuModel entries to a single row layout with no footer. Each row shows a title, a
 * description, an icon and an optional red dot, and the companion constants let click handlers
 * tell the menu kinds apart by their type field.
 */
package com.syroria.module_home.business.me

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import org.jetbrains.anko.imageResource

class MeMenuAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {
    init {
        addItemType(BaseMultiTypeAdapter.ItemType(NORMAL_MENU, R.layout.home_me_menu_item,
                MeMenuModel::class.java) { view -> MenuViewHolder(view) })
        setFooterView(null)
    }

    companion object {
        const val NORMAL_MENU = 0
        const val MENU_FEEDBACK = 0
        const val MENU_GAME_RECHARGE = 1
        const val MENU_SYSTEM_MESSAGE = 2
    }


    /**
     * Each view lookup is null-safe, so a layout that lacks one of these ids just skips that
     * field; the icon, however, must be non-null or the bind throws.
     */
    class MenuViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            val menu = model as MeMenuModel
            itemView.findViewById<TextView>(R.id.titleTv)?.let {
                it.text = menu.title
            }
            itemView.findViewById<TextView>(R.id.descTv)?.let {
                it.text = menu.desc
            }
            itemView.findViewById<ImageView>(R.id.iconIv)?.let { iconIv ->
                iconIv.imageResource = menu.icon!!
            }
            // Visibility is set in both branches because recycled rows keep whatever state the
            // previous item left behind.
            if (menu.hasRed) {
                itemView.findViewById<ImageView>(R.id.redIv)?.let {
                    it.visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<ImageView>(R.id.redIv)?.let {
                    it.visibility = View.GONE
                }
            }
        }
    }
}
