/*
 * Renders every settings row with one item layout and RightTitleMenuViewHolder, registered for
 * RightTitleMenuModel items under view type NORMAL_MENU. The base holder binds the title and the
 * subclass adds the right text, so the layout must contain both titleTv and rightTitleTv. The
 * companion also holds the row type codes that the provider sets and the fragment switches on.
 */
package com.syroria.module_audited.business.home.setting

import android.view.View
import android.widget.TextView
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatusViewHolder
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_audited.R

class SettingMenuAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

    init {
        addItemType(ItemType(NORMAL_MENU, R.layout.audited_home_setting_menu_item, RightTitleMenuModel::class.java,
                object : ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return RightTitleMenuViewHolder(itemView)
                    }

                }))
    }

    /**
     * Returning null means no loading or end-of-list status row is shown.
     */
    override fun createPagingStatusViewHolder(): PagingStatusViewHolder? = null

    open class MenuViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, position: Int) {
            val menu = model as MenuItemModel
            val titleTv = itemView.findViewById<TextView>(R.id.titleTv)
            titleTv.text = menu.title
        }
    }

    class RightTitleMenuViewHolder(itemView: View?) : MenuViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, position: Int) {
            super.onBindViewHolder(model, position)
            val menu = model as RightTitleMenuModel
            val rightTitleTv = itemView.findViewById<TextView>(R.id.rightTitleTv)
            rightTitleTv.text = menu.rightTitle
        }
    }

    companion object {
        const val MENU_TYPE_CLEAR_CACHE = 0
        const val MENU_TYPE_PRIVACY_POLICY = 1
        /**
         * This is a view type id, kept apart from the menu type codes even though it shares the
         * value 0 with MENU_TYPE_CLEAR_CACHE.
         */
        const val NORMAL_MENU = 0
    }
}
