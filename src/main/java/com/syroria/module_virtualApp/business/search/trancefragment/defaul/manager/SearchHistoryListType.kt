/*
 * Keeps the full ArrayList of SearchHistoryModel type so Gson can rebuild the stored history list.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager

import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchHistoryModel
import com.google.gson.reflect.TypeToken

class SearchHistoryListType : TypeToken<ArrayList<SearchHistoryModel>>()
