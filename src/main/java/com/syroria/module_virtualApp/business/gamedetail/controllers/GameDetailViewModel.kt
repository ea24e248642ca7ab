/*
 * View model for the game detail page that owns a GameDetailRepository and writes the game id
 * straight into its data provider.
 */
package com.syroria.module_virtualApp.business.gamedetail.controllers

import app.gamedetail.GameDetailModel
import com.syroria.lib_support.page.net.PageNetRepoViewModel

class GameDetailViewModel : PageNetRepoViewModel<GameDetailModel, GameDetailRepository>() {

    override var dataRepository: GameDetailRepository = GameDetailRepository()
    fun setId(id: Int) {
        dataRepository.pageNetDataProvider.mGameId = id
    }
}
