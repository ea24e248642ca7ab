/*
 * Renders the game tab sidebar rows: a single item type binds each SidebarItem through
 * GameTabViewHolder, which styles the label from the item's isSelected code and then calls
 * updateTabBackground to set exactly one, or none, of the three background images. Both methods
 * switch on the same codes 0 to 3, so a new code must be added to both. The key passed to
 * addItemType is the literal 1, the same value as TAB_STYLE.
 */
package com.syroria.module_virtualApp.business.gametab

import android.view.View
import app.gamedetail.SidebarItem
import com.syroria.lib_utils.utils.StringUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_virtualApp.R
import kotlinx.android.synthetic.main.va_gametab_tab_list_item.view.*
import org.jetbrains.anko.textColor

class GameTabAdapter : DataListAdapter<SidebarItem, BaseViewHolder>() {

    init {
        this.addItemType(
            BaseMultiTypeAdapter.ItemType(
                1,
                R.layout.va_gametab_tab_list_item,
                SidebarItem::class.java,
                object : BaseMultiTypeAdapter.ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return GameTabViewHolder(itemView)
                    }
                })
        )
    }

    companion object {
        const val TAB_STYLE = 1
    }

    class GameTabViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Every visual property is set on each bind because row views are recycled and would
         * otherwise keep the last row's size, colour or background.
         */
        override fun onBindViewHolder(model: Any?, position: Int) {
            val tabItem = model as SidebarItem

            // Resets the label to the default colour first, so that only code 0 ends up with the
            // highlight colour and a recycled row from a code 0 item loses it.
            itemView.tvTab.textColor = itemView.context.resources.getColor(R.color.yw_34353a)

            // For a value outside 0 to 3 only the colour reset above runs, and the text, size and
            // images stay as they were.
            when (tabItem.isSelected) {
                // Code 0 is the only case with 14sp text and the highlight colour; codes 1 to 3
                // use 13sp and keep the default colour.
                0 -> {
                    itemView.tvTab.textSize = 14f
                    itemView.tvTab.textColor = itemView.context.resources.getColor(R.color.yw_53b7ff)
                    updateTabBackground(tabItem.isSelected)
                    itemView.tvTab.text = StringUtils.textSetLengthWithEnglish("${tabItem.name}", 10)
                }
                1,2 -> {
                    itemView.tvTab.textSize = 13f
                    itemView.tvTab.text = StringUtils.textSetLengthWithEnglish("${tabItem.name}", 10)
                    updateTabBackground(tabItem.isSelected)
                }
                3 -> {
                    itemView.tvTab.textSize = 13f
                    itemView.tvTab.text =  StringUtils.textSetLengthWithEnglish("${tabItem.name}", 10)
                    itemView.ivTab.setImageDrawable(null)
                    updateTabBackground(tabItem.isSelected)
                }
                else ->{

                }
            }
        }

        /**
         * Each branch sets all three image views, so switching a row from one code to another
         * leaves no stale image: 0 sets only ivTab, 1 only ivTop, 2 only ivBottom, 3 none.
         */
        private fun updateTabBackground(isSelected: Int){
            when(isSelected){
                0 -> {
                    itemView.ivTab.setImageDrawable(context!!.resources.getDrawable(R.drawable.va_gametab_tab_bg))
                    itemView.ivTop.setImageDrawable(null)
                    itemView.ivBottom.setImageDrawable(null)
                }
                1 -> {
                    itemView.ivTab.setImageDrawable(null)
                    itemView.ivTop.setImageDrawable(context!!.resources.getDrawable(R.mipmap.va_gametab_tab_top_bg))
                    itemView.ivBottom.setImageDrawable(null)
                }
                2 -> {
                    itemView.ivTab.setImageDrawable(null)
                    itemView.ivTop.setImageDrawable(null)
                    itemView.ivBottom.setImageDrawable(context!!.resources.getDrawable(R.mipmap.va_gametab_tab_bottom_bg))
                }
                3 -> {
                    itemView.ivTab.setImageDrawable(null)
                    itemView.ivTop.setImageDrawable(null)
                    itemView.ivBottom.setImageDrawable(null)
                }
                else ->{

                }
            }
        }

    }
}
