/*
 * Handles taps on hot-search tags: it records two analytics events with the tag's name, then
 * routes to the game tab page using that tag's id and name.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul

import android.view.View
import app.gamedetail.Router
import com.syroria.lib_widget.layout.FlowLayout
import com.syroria.lib_widget.layout.TagModel
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchTagModel
import com.framework.utils.UMengEventUtils

internal object HotTagClickListener : FlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, tagModel: TagModel?, i: Int) {
        // This cast requires every tag in the flow layout to be a SearchTagModel; a null or any
        // other TagModel throws a ClassCastException before any event is sent.
        val hotTag = tagModel as SearchTagModel
        UMengEventUtils.onEvent("search_default_click_label", "category_name", hotTag.tagName)
        UMengEventUtils.onEvent("category_exposure", "category_name", hotTag.tagName,"source","搜索页-起始-热门标签");
        Router.getInstance()
            .build("/virtualApp/gameTab")
            .withInt("gameTabId",hotTag.mTagId)
            .withString("gameTabName",hotTag.mTagName)
            .navigation()
    }
}
