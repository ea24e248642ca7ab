/*
 * Paging view model over an AlbumDetailDataSource. setKey writes the key into whichever data
 * source dataRepository currently holds.
 */
package com.syroria.lib_image.controller.album

import com.syroria.lib_support.paging.PagingViewModelNew

class AlbumDetailViewModel : PagingViewModelNew<AlbumDetailDataSource>() {
    private var repository = AlbumDetailDataSource()

    override var dataRepository: AlbumDetailDataSource
        get() = repository
        set(value) {
            repository = value
        }

    fun setKey(key: String?) {
        dataRepository.key = key
    }
}
