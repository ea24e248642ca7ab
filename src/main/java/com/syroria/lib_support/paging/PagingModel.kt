package com.syroria.lib_support.paging

/**
 * The audited pages name the paging item type PagingModel.
 */
typealias PagingModel = PagingItem
