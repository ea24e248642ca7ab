/*
 * Backs the update page with one loader that reports success as soon as it is asked to load and
 * never reports empty. It also owns a GameAuthViewModel bound to this view model.
 */
package com.syroria.lib_virtualApp.controllers

import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_virtualApp.gameauth.GameAuthViewModel

class GameUpdateViewModel : PageViewModel() {
    val gameAuthViewModel = GameAuthViewModel(this)
    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {
        pageLoaders.add(pageLoader)
    }

    private val pageLoader: PageLoader = object : PageLoader {
        override fun load() {
            onLoadSuccess()
        }

        override fun isEmpty(): Boolean {
            return false
        }
    }
}
