/*
 * Loads one category page from /android/game/v1.0/tag.html, sending the chosen tab's id and
 * hide-bar flag with a fixed n of 60. It parses the response into sidebar tabs, a list of games
 * and header info. GameTabRepository fills loadTab before a load, and GameTabViewModel publishes
 * tabs after a successful one.
 */
package com.syroria.module_virtualApp.business.gametab

import app.gamedetail.AppInfoModel
import app.gamedetail.SidebarItem
import com.syroria.lib_support.page.net.PageNetDataProvider
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class GameTabDataProvider : PageNetDataProvider() {
    var tabs:ArrayList<SidebarItem> =ArrayList()
    var firstList: ArrayList<PagingItem> =ArrayList()
    var headTabModel:SidebarItem =SidebarItem()
    /**
     * The tab requested by the next load, set through GameTabRepository.setLoadTag and read by
     * buildRequestParams.
     */
    var loadTab:SidebarItem =SidebarItem()

    override fun clearAllData() {
        tabs.clear()
        firstList.clear()
        headTabModel.clear()
        loadTab.clear()
    }

    override fun getPageData(): java.util.ArrayList<SidebarItem> {
        return tabs
    }

    override fun parseResponseData(content: JSONObject?) {
        // Both lists are cleared before parsing, so each response replaces the earlier tabs and
        // games instead of appending to them. headTabModel is parsed over in place.
        tabs.clear()
        firstList.clear()

        val arrayTabs = JsonUtilsExt.getJSONArray("sidebar", content)
        for (i in 0 until arrayTabs.length()) {
            val tab = SidebarItem()
            tab.parse(JsonUtilsExt.getJSONObject(i, arrayTabs))
            tabs.add(tab)
        }

        val listArray = JsonUtilsExt.getJSONArray("data", content)
        for (i in 0 until listArray.length()) {
            val game = AppInfoModel()
            // Each data entry wraps its game under a game key, while the tag icon URL sits on the
            // entry itself.
            val gameObject = JsonUtilsExt.getJSONObject("game", JsonUtilsExt.getJSONObject(i, listArray))
            game.tagUrl =JsonUtilsExt.getString("home_tag_logo_icon_tag", JsonUtilsExt.getJSONObject(i, listArray))
            game.parse(gameObject)
            firstList.add(game)
        }

        val infoObject = JsonUtilsExt.getJSONObject("info", content)
        headTabModel.parse(infoObject)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any, Any>?) {
       params?.put("id", loadTab.id)
       params?.put("hide_sidebar",loadTab.hideBar)
       params?.put("n",60)
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("/android/game/v1.0/tag.html",1,listener)
    }

    override fun isEmpty(): Boolean {
        // The page counts as empty only when both the sidebar tabs and the game list are empty.
        return tabs.isEmpty()&&firstList.isEmpty()
    }

    override fun getApiType(): Int {
        return 2
    }
}
