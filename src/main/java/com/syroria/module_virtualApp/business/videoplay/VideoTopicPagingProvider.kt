/*
 * Paging repository for the video topic list. It lazily creates a single VideoGameTopicPager, and
 * both getNetworkPagingDataProvider and dataProvider return that instance, so a value set through
 * one is seen through the other. Pages hold 60 items without placeholders, prefetch 30 ahead, and
 * use an initial load hint of 60.
 */
package com.syroria.module_virtualApp.business.videoplay

import android.arch.paging.PagedList

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingRepository

class VideoTopicPagingProvider : NetworkPagingRepository<PagingItem>() {
    override fun getNetworkPagingDataProvider(): VideoGameTopicPager {
        return dataProvider
    }

    private val dataProviderLazy: Lazy<VideoGameTopicPager> = lazy { VideoGameTopicPager() }
    val dataProvider: VideoGameTopicPager
        get() = dataProviderLazy.value

    override fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
                .setInitialLoadSizeHint(PREFETCH_DISTANCE * 2)
                .build()
    }

    companion object {
        private const val ENABLE_PLACEHOLDERS = false
        private const val PAGE_SIZE = 60
        private const val PREFETCH_DISTANCE = 30
    }
}
