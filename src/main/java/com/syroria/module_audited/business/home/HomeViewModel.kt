/*
 * View model that serves TabModel page data through a HomeDataRepository it creates itself.
 */
package com.syroria.module_audited.business.home

import com.syroria.lib_support.page.net.PageNetRepoViewModel

class HomeViewModel : PageNetRepoViewModel<TabModel?, HomeDataRepository>() {
    override var dataRepository = HomeDataRepository()
}
