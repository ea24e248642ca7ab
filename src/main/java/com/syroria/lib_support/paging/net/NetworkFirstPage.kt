/*
 * Holds a preloaded first page: its items, start key and whether more pages follow.
 */
package com.syroria.lib_support.paging.net

import com.syroria.lib_support.paging.PagingItem
import java.util.ArrayList

class NetworkFirstPage<T : PagingItem>(var list: ArrayList<T>, var startKey: String, var hasMoreParam: Boolean){}
