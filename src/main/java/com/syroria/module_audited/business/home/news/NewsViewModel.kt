/*
 * View model for the tab-title array NewsFragment observes to build tabs.
 */
package com.syroria.module_audited.business.home.news

import com.syroria.lib_support.page.net.PageNetRepoViewModel

class NewsViewModel : PageNetRepoViewModel<Array<String>, NewsTabRepository>() {

    override var dataRepository: NewsTabRepository = NewsTabRepository()

}
