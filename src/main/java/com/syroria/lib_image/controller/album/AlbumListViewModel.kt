/*
 * Paging view model over an AlbumListDataSource. Before the normal initial load, it clears the
 * data source's selection only when pageStatus.status is 0.
 */
package com.syroria.lib_image.controller.album

import com.syroria.lib_support.paging.PagingViewModelNew

class AlbumListViewModel : PagingViewModelNew<AlbumListDataSource>() {
    private var repository = AlbumListDataSource()

    override var dataRepository: AlbumListDataSource
        get() = repository
        set(value) {
            repository = value
        }

    override fun initLoad() {
        if (pageStatus.status == 0) {
            dataRepository.clearSelectData()
        }
        super.initLoad()
    }
}
