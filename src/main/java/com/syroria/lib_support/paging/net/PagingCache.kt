/*
 * Tracks whether cached paging data is unread (-1), readable (0) or already read (1), and holds a
 * manual-load flag.
 */
package com.syroria.lib_support.paging.net

class PagingCache {
    var isManualLoad = false
    private var cacheState = -1

    fun isCacheNeverRead() : Boolean{
        return cacheState == -1
    }

    fun isCacheCanRead() : Boolean{
        return cacheState == 0
    }

    fun setCacheCanRead(){
        cacheState = 0
    }

    fun setCacheReaded(){
        cacheState = 1
    }

}
