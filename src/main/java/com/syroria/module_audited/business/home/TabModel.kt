/*
 * Holds the fixed home tab setup. parse ignores its JSON input and appends the four tab type
 * strings, their position indices and matching icon entries for CommonTabLayout. tabs and tabList
 * are filled in the same order, so tab bar position i corresponds to tabs[i]. HomeFragment relies
 * on that order when it maps tabs to pages.
 */
package com.syroria.module_audited.business.home

import android.graphics.drawable.Drawable
import com.syroria.module_audited.R
import com.flyco.tablayout.listener.CustomTabEntity
import com.framework.models.ServerModel
import org.json.JSONObject

/**
 * 默认的tab
 * 数据model
 */
class TabModel : ServerModel() {
    companion object {
        const val TAB_TYPE_INDEX = "index" //首页
        const val TAB_TYPE_NEWS = "news"
        const val TAB_TYPE_RANK = "rank" //排行
        const val TAB_TYPE_SETTING = "setting"
    }

    /**
     * tab具体内容的Fragment
     */
    var tabs: ArrayList<String> = ArrayList()
    /**
     * Maps each tab type to its position, 0 to 3 in parse order.
     */
    var tabIndicators: HashMap<String, Int> = HashMap()

    /**
     * CommonTabLayout 的选项
     */
    var tabList: ArrayList<CustomTabEntity> = ArrayList()

    /**
     * Emptiness depends only on tabs, not on tabList or tabIndicators.
     */
    override fun isEmpty(): Boolean {
        return tabs.isEmpty()
    }

    /**
     * tabIndicators is left alone. The next parse rewrites the same four keys, so it stays at four
     * entries.
     */
    override fun clear() {
        tabs.clear()
        tabList.clear()
    }

    /**
     * Calling parse again without clear appends a second set, so tabs and tabList each grow from 4
     * to 8.
     */
    override fun parse(json: JSONObject?) {
        //固定的tab
        tabs.add(TAB_TYPE_INDEX)
        tabs.add(TAB_TYPE_NEWS)
        tabs.add(TAB_TYPE_RANK)
        tabs.add(TAB_TYPE_SETTING)

        tabIndicators[TAB_TYPE_INDEX] = 0
        tabIndicators[TAB_TYPE_NEWS] = 1
        tabIndicators[TAB_TYPE_RANK] = 2
        tabIndicators[TAB_TYPE_SETTING] = 3


        // Each entry pairs the checked and normal icon resources of one tab.
        val homeIcon = TabItem("", R.mipmap.audited_home_tab_index_checked, R.mipmap.audited_home_tab_index_nor)
        val activityIcon = TabItem("", R.mipmap.audited_home_tab_news_checked, R.mipmap.audited_home_tab_news_nor)
        val rankIcon = TabItem("", R.mipmap.audited_home_tab_rank_checked, R.mipmap.audited_home_tab_rank_nor)
        val settingIcon = TabItem("", R.mipmap.audited_home_tab_setting_checked, R.mipmap.audited_home_tab_setting_nor)

        tabList.add(homeIcon)
        tabList.add(activityIcon)
        tabList.add(rankIcon)
        tabList.add(settingIcon)
    }

    /**
     * Tab内容封装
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


        //选中状态图标
        override fun getTabSelectedDrawable(): Drawable {
            return selectedDrawable!!
        }

        override fun getTabUnselectedDrawable(): Drawable {
            return unselectedDrawable!!
        }

        //是否使用Drawable
        override fun getTabIconByDrawable(): Boolean {
            return selectedDrawable != null
        }

        private var selectedDrawable: Drawable? = null
        private var unselectedDrawable: Drawable? = null
    }
}
