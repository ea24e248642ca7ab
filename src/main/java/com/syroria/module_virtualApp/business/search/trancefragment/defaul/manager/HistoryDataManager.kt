/*
 * Keeps the search history as a list in memory and saves it as one JSON string in
 * SharedPreferences through a single shared instance. init must run first to create the list.
 * getHistories replaces the list with the stored one, sorted newest first. addHistory updates or
 * appends an entry, trims the list to 100 and writes it all back.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager

import android.annotation.SuppressLint
import android.content.Context
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchHistoryModel
import com.google.gson.Gson

/**
 * 搜索历史数据实现类
 */
class HistoryDataManager {

    companion object{
        val instance: HistoryDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ HistoryDataManager() }
    }


    /**
     * Created by init and replaced by getHistories, which returns this same instance, so a
     * caller's edits to it are saved by the next addHistory.
     */
    private lateinit var histories: ArrayList<SearchHistoryModel>


    fun init(){
        histories = ArrayList()
    }

    @SuppressLint("CommitPrefEdits")
    fun addHistory(historyModel: SearchHistoryModel){
        historyModel.mSearchTime = System.currentTimeMillis().toString()
        val sp = ApplicationProvider.app.application.getSharedPreferences("Sp_Search_History", Context.MODE_PRIVATE)
        val gson = Gson()

        // A repeated word keeps its existing entry with a fresh time, and the passed model is not
        // stored.
        var index = 0
        var isAdded = false
        for(temp in histories){
            if(temp.mSearchWord == historyModel.mSearchWord){
                //如果已经存在该搜索词，则更新搜索时间
                temp.mSearchTime = System.currentTimeMillis().toString()
                histories[index] = temp
                isAdded = true
                break
            }
            index++
        }
        if(!isAdded){
            //如果历史记录不存在该搜索词，则添加到历史记录中
            histories.add(historyModel)
        }

        // Sorting newest first before cutting keeps the 100 most recent entries; with 101 entries,
        // only the oldest is dropped.
        if(histories.size > 100){
            //最多只保留100个历史记录
            histories.sortWith(HistoryTimeComparator())
            histories.subList(100, histories.size).clear()
        }
        // The stored value is overwritten with whatever the in-memory list holds at this moment.
        val jsonHistory = gson.toJson(histories)
        sp.edit().putString("History_List_data", jsonHistory).apply()
    }

    /**
     * 读取保存的历史记录字符串
     */
    fun getHistoriesStr(): String? {
        val sp = ApplicationProvider.app.application.getSharedPreferences("Sp_Search_History", Context.MODE_PRIVATE)
        return sp?.getString("History_List_data", null)
    }



    /**
     * 根据字符串，生成历史记录列表
     */
    fun getHistories():ArrayList<SearchHistoryModel>{
        val tmp = getHistoriesStr()

        if(tmp != null){
            val gson = Gson()
            histories = gson.fromJson(tmp, SearchHistoryListType().type)
        }else{
            histories.clear()
        }
        if(histories.size > 1){
            histories.sortWith(HistoryTimeComparator())
        }

        return histories
    }

    fun clearAll() {
        val sp = ApplicationProvider.app.application.getSharedPreferences("Sp_Search_History", Context.MODE_PRIVATE)
        // A null value removes the key, so getHistoriesStr then returns null and getHistories
        // empties the list; the in-memory list itself is not cleared here.
        sp.edit().putString("History_List_data", null).apply()
    }

}
