package com.syroria.module_home.business

import android.graphics.drawable.Drawable
import com.syroria.module_home.R
import com.flyco.tablayout.listener.CustomTabEntity
import com.framework.models.ServerModel
import org.json.JSONObject

/**
 * The home tabs: "index" (games), "rank" and "me", in this order. tabs names the page of each
 * position, tabList is what CommonTabLayout shows and tabIndicators maps a tab name to its position.
 */
class TabModel : ServerModel() {
    companion object {
        const val TAB_TYPE_INDEX = "index" //游戏
        const val TAB_TYPE_RANK = "rank" //排行
        const val TAB_TYPE_ME = "me" //我的
    }

    var tabs: ArrayList<String> = ArrayList()

    var tabIndicators: HashMap<String, Int> = HashMap()

    var tabList: ArrayList<CustomTabEntity> = ArrayList()

    override fun isEmpty(): Boolean {
        return tabs.isEmpty()
    }

    override fun clear() {
        tabs.clear()
        tabList.clear()
        tabIndicators.clear()
    }

    /**
     * The tabs are fixed; the content is not read.
     */
    override fun parse(json: JSONObject?) {
        tabs.add(TAB_TYPE_INDEX)
        tabs.add(TAB_TYPE_RANK)
        tabs.add(TAB_TYPE_ME)

        tabIndicators[TAB_TYPE_INDEX] = 0
        tabIndicators[TAB_TYPE_RANK] = 1
        tabIndicators[TAB_TYPE_ME] = 2

        tabList.add(TabItem("", R.mipmap.home_tab_index_checked, R.mipmap.home_tab_index_nor))
        tabList.add(TabItem("", R.mipmap.home_tab_rank_checked, R.mipmap.home_tab_rank_nor))
        tabList.add(TabItem("", R.mipmap.home_tab_me_checked, R.mipmap.home_tab_me_nor))
    }

    /**
     * One tab: title and resource icons.
     */
    class TabItem(private var title: String, private var selectedIcon: Int, private var unSelectedIcon: Int) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return selectedIcon
        }

        override fun getTabUnselectedIcon(): Int {
            return unSelectedIcon
        }

        override fun getTabSelectedDrawable(): Drawable? {
            return selectedDrawable
        }

        override fun getTabUnselectedDrawable(): Drawable? {
            return unselectedDrawable
        }

        override fun getTabIconByDrawable(): Boolean {
            return selectedDrawable != null
        }

        private var selectedDrawable: Drawable? = null
        private var unselectedDrawable: Drawable? = null
    }
}
