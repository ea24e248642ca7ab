/*
 * Describes a photo directory as a pageable, serializable item whose paging id is dirName, so
 * directories with the same name share an id.
 */
package com.syroria.lib_image.controller.album.model

import com.syroria.lib_support.paging.PagingItem
import java.io.Serializable

data class PhotoFileDirModel(
        var picPath: String,
        var dirName: String,
        var dirPath: String
) : PagingItem, Serializable {
    override fun getId(): String = dirName
}
