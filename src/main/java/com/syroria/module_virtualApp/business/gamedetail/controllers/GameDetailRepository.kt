/*
 * Binds the paged network repository to one GameDetailDataProvider, which GameDetailViewModel
 * configures with the game id.
 */
package com.syroria.module_virtualApp.business.gamedetail.controllers

import app.gamedetail.GameDetailDataProvider
import com.syroria.lib_support.page.net.PageNetRepository

class GameDetailRepository : PageNetRepository<GameDetailDataProvider>() {
    override var pageNetDataProvider: GameDetailDataProvider = GameDetailDataProvider()
}
