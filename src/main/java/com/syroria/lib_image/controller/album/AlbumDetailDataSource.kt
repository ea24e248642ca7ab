/*
 * Supplies one album's photos to a database-backed paging list as a single page: AlbumSelector's
 * data is loaded, the first page is looked up by key, and every later page is empty.
 */
package com.syroria.lib_image.controller.album

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import app.gamedetail.AlbumSelector
import com.syroria.lib_support.paging.db.DBPagingDataProvider

class AlbumDetailDataSource : DBPagingDataProvider<PhotoFileModel>() {
    var key: String? = ""
    override fun getFirstPage(): MutableList<PhotoFileModel> {
        AlbumSelector.loadData()
        // A key with no entry, including a null key, yields an empty list instead of null.
        return AlbumSelector.dataProvider.picMaps[key] ?: mutableListOf()
    }

    override fun getNextPage(key: Any): MutableList<PhotoFileModel> {
        return mutableListOf()
    }

    override fun getEmptyTip(): String {
        return BaseApplication.get().getString(R.string.image_album_empty)
    }
}
