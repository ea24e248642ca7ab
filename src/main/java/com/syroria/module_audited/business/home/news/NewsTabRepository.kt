/*
 * Page repository backed by one NewsTabProvider supplying the tab titles.
 */
package com.syroria.module_audited.business.home.news

import com.syroria.lib_support.page.net.PageNetRepository

class NewsTabRepository : PageNetRepository<NewsTabProvider>() {
	override var pageNetDataProvider: NewsTabProvider = NewsTabProvider()
}
