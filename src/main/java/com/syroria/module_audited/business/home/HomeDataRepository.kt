/*
 * Repository that plugs HomePageData into the generic page network repository used by
 * HomeViewModel.
 */
package com.syroria.module_audited.business.home

import com.syroria.lib_support.page.net.PageNetRepository

class HomeDataRepository : PageNetRepository<HomePageData>() {
    override var pageNetDataProvider = HomePageData()

    companion object {
        private const val TAG = "HomeDataRepository"
    }
}
