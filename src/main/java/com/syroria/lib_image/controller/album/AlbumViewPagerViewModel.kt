/*
 * Paging view model over an AlbumPageDataSource. After the first successful load, it watches
 * AlbumSelector and republishes each changed PhotoFileModel through checkChangeLiveData. onCleared
 * undoes the registration.
 */
package com.syroria.lib_image.controller.album

import android.arch.lifecycle.MutableLiveData
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_support.paging.PagingViewModelNew
import app.gamedetail.AlbumSelector

class AlbumViewPagerViewModel : PagingViewModelNew<AlbumPageDataSource>() {
    private var repository = AlbumPageDataSource()

    override var dataRepository: AlbumPageDataSource
        get() = repository
        set(value) {
            repository = value
        }

    /**
     * Observers get only the model that changed, not whether it was checked or unchecked.
     */
    val checkChangeLiveData: MutableLiveData<PhotoFileModel> by lazy {
        MutableLiveData<PhotoFileModel>()
    }

    fun setKey(key: String?) {
        dataRepository.key = key
    }

    /**
     * The selection listener is registered only after the first load succeeds, so changes made
     * before then are not reported.
     */
    override fun onFirstLoadSuccess() {
        super.onFirstLoadSuccess()
        lazyInit()
    }

    private fun lazyInit() {
        registerListener()
    }

    private var selectionListener: AlbumSelector.SelectionListener? = null

    private fun registerListener() {
        val listener = object : AlbumSelector.SelectionListener {
            override fun onChange(model: PhotoFileModel, isCheck: Boolean) {
                checkChangeLiveData.value = model
            }
        }
        // The listener is kept in a field so that onCleared can remove this exact instance from
        // AlbumSelector.
        selectionListener = listener
        AlbumSelector.addListener(listener)
    }

    /**
     * The listener is removed before super.onCleared. This keeps AlbumSelector from holding on to
     * this view model and its LiveData.
     */
    override fun onCleared() {
        selectionListener?.let { AlbumSelector.removeListener(it) }
        selectionListener = null
        super.onCleared()
    }
}
