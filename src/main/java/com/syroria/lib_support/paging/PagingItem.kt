package com.syroria.lib_support.paging

/**
 * Contract for items shown by the paging adapters; each reports a nullable id.
 */
interface PagingItem {
    fun getId(): String?
}
