/*
 * Exposes the search history held by HistoryDataManager, as one string, through the
 * GameHistoryProvider interface.
 */
package com.syroria.module_virtualApp.business.search

import app.gamedetail.GameHistoryProvider
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager.HistoryDataManager

class SearchHistoryProvider : GameHistoryProvider {
    override fun getGameHistoryData(): String? {
        return HistoryDataManager.instance.getHistoriesStr()
    }
}
