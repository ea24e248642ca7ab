/*
 * Gives the album pager its whole list in one first page: a copy of selectedData when key is
 * empty, else the picMaps entry for key or an empty list. getNextPage always returns nothing.
 */
package com.syroria.lib_image.controller.album

import android.text.TextUtils
import app.gamedetail.AlbumSelector
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_support.paging.db.DBPagingDataProvider

class AlbumPageDataSource : DBPagingDataProvider<PhotoFileModel>() {

    var key: String? = ""

    override fun getFirstPage(): MutableList<PhotoFileModel> {
        val list =
                if (TextUtils.isEmpty(key)) {
                    ArrayList(AlbumSelector.selectedData)
                } else {
                    AlbumSelector.dataProvider.picMaps[key] ?: ArrayList()
                }
        return list
    }

    override fun getNextPage(key: Any): MutableList<PhotoFileModel> {
        return arrayListOf()
    }

}
