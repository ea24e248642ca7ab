/*
 * Network paging view model whose data comes from a VideoTopicPagingProvider created with each
 * instance.
 */
package com.syroria.module_virtualApp.business.videoplay

import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew

class VideoTopicViewModel : NetworkPagingViewModelNew<VideoTopicPagingProvider>() {
    override var dataRepository: VideoTopicPagingProvider = VideoTopicPagingProvider()
}
