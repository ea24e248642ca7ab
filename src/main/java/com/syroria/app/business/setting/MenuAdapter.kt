/*
 * Builds the settings menu list by registering three row kinds with the paging adapter. Each
 * registration ties together a view type number, a layout, a model class and a holder factory.
 * MenuViewHolder fills the title that every model has. Each subclass calls it first, then casts
 * the model to its own type to fill its extra field. A model of the wrong class for its holder
 * therefore fails with a ClassCastException while binding.
 */
package com.syroria.app.business.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syroria.app.R
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator as ViewHolderFactory
import com.syroria.lib_widget.recycleView.BaseViewHolder

class MenuAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {
    /**
     * MENU_TYPE_* and the view type numbers are separate series that reuse values. For example,
     * MENU_TYPE_CLEAR_CACHE and NORMAL_MENU are both 0, so the two cannot be told apart by value.
     */
    companion object {
        const val MENU_TYPE_ABOUT_US = 3
        const val MENU_TYPE_CHECK_UPGRADE = 1
        const val MENU_TYPE_PRIVACY_POLICY = 4
        const val MENU_TYPE_CLEAR_CACHE = 0
        const val MENU_TYPE_UNIQUE_CODE = 5

        const val NORMAL_MENU = 0
        const val NORMAL_MENU_UNIQUE_CODE = 1
        const val NORMAL_MENU_CHECK_UPGRADE = 2
    }

    init {
        // 默认菜单
        addItemType(ItemType(NORMAL_MENU, R.layout.app_setting_menu_item, MenuModel::class.java,
            object : ViewHolderFactory {
                // Plain rows show a title plus the right-hand text from MenuModel.
                override fun create(itemView: View): BaseViewHolder = RightTitleViewHolder(itemView)
            })
        )
        // 唯一码
        addItemType(ItemType(NORMAL_MENU_UNIQUE_CODE, R.layout.app_setting_menu_item_unique_code, MenuModelUniqueCode::class.java,
            object : ViewHolderFactory {
                override fun create(itemView: View): BaseViewHolder = UniqueCodeViewHolder(itemView)
            })
        )
        // 检查更新
        addItemType(ItemType(NORMAL_MENU_CHECK_UPGRADE, R.layout.app_setting_menu_item_check_upgrade, MenuModelCheckUpgrade::class.java,
            object : ViewHolderFactory {
                override fun create(itemView: View): BaseViewHolder = CheckUpgradeViewHolder(itemView)
            })
        )
    }

    open class MenuViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            // Requires the model to be a MenuModelBase, and a null model fails the cast.
            itemView.findViewById<TextView>(R.id.titleTv).text = (model as MenuModelBase).title
        }
    }

    class RightTitleViewHolder(itemView: View?) : MenuViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            super.onBindViewHolder(model, position)
            itemView.findViewById<TextView>(R.id.rightTitleTv).text = (model as MenuModel).rightTitle
        }
    }

    class UniqueCodeViewHolder(itemView: View?) : MenuViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            super.onBindViewHolder(model, position)
            itemView.findViewById<TextView>(R.id.uniqueCodeTv).text = (model as MenuModelUniqueCode).uniqueCode
        }
    }

    class CheckUpgradeViewHolder(itemView: View?) : MenuViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            super.onBindViewHolder(model, position)
            itemView.apply {
                // Both branches set all three views, because a recycled holder keeps the
                // visibility from its previous bind. When there is a new version, the badge and
                // the arrow show and the right text hides. Otherwise the reverse applies.
                if ((model as MenuModelCheckUpgrade).isHasNewVersion) {
                    findViewById<TextView>(R.id.newVersionTv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.rightTitleTv).visibility = View.GONE
                    findViewById<ImageView>(R.id.arrowIv).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.newVersionTv).visibility = View.GONE
                    findViewById<TextView>(R.id.rightTitleTv).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.arrowIv).visibility = View.GONE
                }
            }
        }
    }
}
