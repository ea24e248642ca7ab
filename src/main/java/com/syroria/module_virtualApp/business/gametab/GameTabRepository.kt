/*
 * Wraps a GameTabDataProvider. setLoadTag chooses which tab the next request asks for, getTitle
 * reads the header name parsed from the last response, and emptiness follows the provider's tab
 * and game lists.
 */
package com.syroria.module_virtualApp.business.gametab

import com.syroria.lib_support.page.net.PageNetRepository

class GameTabRepository : PageNetRepository<GameTabDataProvider>() {
    override var pageNetDataProvider: GameTabDataProvider = GameTabDataProvider()

    fun setLoadTag(id: Int, name: String, hideBar: Int) {
        pageNetDataProvider.loadTab.id=id
        pageNetDataProvider.loadTab.name=name
        pageNetDataProvider.loadTab.hideBar=hideBar
    }

    fun getTitle(): String {
        return pageNetDataProvider.headTabModel.name.toString()
    }

    override fun isEmpty(): Boolean {
        return pageNetDataProvider.isEmpty()
    }
}
