/*
 * A paging view model whose data comes from its own VideoZoneDataRepository instance.
 */
package com.syroria.module_audited.business.home.index

import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew

class VideoZoneViewModel: NetworkPagingViewModelNew<VideoZoneDataRepository>() {
    override var dataRepository: VideoZoneDataRepository = VideoZoneDataRepository()
}
