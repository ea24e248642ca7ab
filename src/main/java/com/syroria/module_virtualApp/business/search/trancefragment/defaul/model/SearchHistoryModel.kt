/*
 * Holds one search-history entry (word, time as a millisecond string, id) and shows it as a tag
 * with no icon or selection. It is stored through Gson, and isEmpty checks only mId.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul.model

import app.gamedetail.CursorEntity
import com.syroria.lib_widget.layout.TagModel
import java.io.Serializable

class SearchHistoryModel : CursorEntity(), TagModel , Serializable, Comparable<SearchHistoryModel>{


    override fun clear() {
        mId = 0
        mSearchWord = null
        mSearchTime = null
    }


    override fun isEmpty(): Boolean {
        return mId == 0
    }

    var mId : Int = 0
    override fun getTagId(): Int {
        return mId
    }

    var mSearchWord: String? = null
    override fun getTagName(): String {
        // Throws when mSearchWord is null.
        return mSearchWord!!
    }

    var mSearchTime: String? = null

    override fun getIconImageUrl(): String {
        return ""
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun setSelected(selected: Boolean) {
    }

    /**
     * Sorts oldest first by string order, the reverse of HistoryTimeComparator, and throws if
     * either time is null.
     */
    override fun compareTo(other: SearchHistoryModel): Int {
        return  mSearchTime!!.compareTo(other.mSearchTime!!)
    }


}
