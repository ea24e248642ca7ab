/*
 * Supplies the album folder list to a database-backed paging list as one page taken from
 * AlbumSelector after loading its data. There is no second page, and the empty text comes from a
 * string resource.
 */
package com.syroria.lib_image.controller.album

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileDirModel
import app.gamedetail.AlbumSelector
import com.syroria.lib_support.paging.db.DBPagingDataProvider

class AlbumListDataSource : DBPagingDataProvider<PhotoFileDirModel>() {
    override fun getFirstPage(): MutableList<PhotoFileDirModel> {
        AlbumSelector.loadData()
        return AlbumSelector.dataProvider.data
    }

    override fun getNextPage(key: Any): MutableList<PhotoFileDirModel> {
        return mutableListOf()
    }

    override fun getEmptyTip(): String {
        return BaseApplication.get().getString(R.string.image_album_empty)
    }

    fun clearSelectData() {
        // Makes the same AlbumSelector.init() call as the list fragment's cancel menu.
        AlbumSelector.init()
    }
}
