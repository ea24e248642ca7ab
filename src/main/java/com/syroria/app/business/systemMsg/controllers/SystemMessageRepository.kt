/*
 * Supplies pages of system messages from the local message table to the paging list and turns each
 * stored row into a list item. Both page calls read pageLoadSize rows through the message DAO and
 * pass them through convertToItems; the next page is looked up by a String key. getEmptyTip
 * supplies the text shown when there are no messages.
 */
package com.syroria.app.business.systemMsg.controllers

import app.gamedetail.PicMessage
import app.gamedetail.SystemMessage
import app.gamedetail.TextMessage
import com.syroria.app.R
import com.syroria.lib_database.business.AppDataBase
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.paging.db.DBPagingDataProvider
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JSONUtils

class SystemMessageRepository : DBPagingDataProvider<PagingItem>() {
    override fun getFirstPage(): ArrayList<PagingItem> {
        return convertToItems(
            AppDataBase.getInstance().messageDao()
                .getFirstPage(pageLoadSize)
        )
    }

    override fun getNextPage(key: Any): ArrayList<PagingItem> {
        return convertToItems(
            AppDataBase.getInstance().messageDao()
                .getNextPage(pageLoadSize, key as String)
        )
    }

    private fun convertToItems(data: List<SystemMessage>): ArrayList<PagingItem> {
        val items = arrayListOf<PagingItem>()
        for (systemMessage in data) {
            // The template is parsed for every message, though only picture messages read from it.
            val json = JSONUtils.parseJSONObjectFromString(systemMessage.template)
            // 1: text template, 2: picture template
            when (systemMessage.templateType) {
                1 -> {
                    val textMessage = TextMessage()
                    textMessage.cloneAttribute(systemMessage)
                    items.add(textMessage)
                }
                2 -> {
                    val picMessage = PicMessage()
                    val pic = JSONUtils.getString("pic", json)
                    picMessage.picture = pic
                    picMessage.cloneAttribute(systemMessage)
                    items.add(picMessage)
                }
                else -> {
                    val textMessage = TextMessage()
                    textMessage.cloneAttribute(systemMessage)
                    items.add(textMessage)
                }
            }
        }

        return items
    }

    override fun getEmptyTip(): String {
        return BaseApplication.get().getString(R.string.app_system_message_empty)
    }
}
