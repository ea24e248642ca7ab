package com.syroria.lib_support.paging

import com.syroria.lib_support.page.PageContent

/**
 * Retry hooks for a paging source; rePagingBefore does nothing unless overridden.
 */
interface PagingDataRepository : PageContent {
    fun rePaging()
    fun rePagingBefore() {

    }
}
