/*
 * Orders history entries newest first by comparing their time strings in reverse; any other
 * element type fails the cast.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager

import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchHistoryModel

class HistoryTimeComparator<T> : Comparator<T> {

    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o2 as SearchHistoryModel?)!!.mSearchTime, (o1 as SearchHistoryModel?)!!.mSearchTime)
    }

}
