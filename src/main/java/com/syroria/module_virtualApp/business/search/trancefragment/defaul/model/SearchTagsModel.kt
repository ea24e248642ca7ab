/*
 * Wraps a list of SearchTagModel items as one PagingItem, starting with an empty list.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul.model

import com.syroria.lib_support.paging.PagingItem

class SearchTagsModel : PagingItem {

    var tags: ArrayList<SearchTagModel> = ArrayList()

    override fun getId(): String? {
        TODO("Not yet implemented")
    }
}
