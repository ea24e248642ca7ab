/*
 * Loads one video game topic, page by page. loadData requests the topic endpoint, and
 * buildRequestParams adds the topic id, so id must be set before loading. parseResponseData fills
 * topicInfo from "info" and appends one VideoItemModel to pageList for each "data" element.
 * getFirstPageModel returns topicInfo as the first item.
 */
package com.syroria.module_virtualApp.business.videoplay

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

class VideoGameTopicPager: NetworkPagingProvider<PagingItem>() {

    /**
     * This one instance is reused, and each parsed response overwrites its fields.
     */
    private var topicInfo = VideoHeaderModel()
    var id: String? = ""

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        params?.put("id", id);
    }

    override fun getFirstPageModel(): PagingItem? {
        return topicInfo
    }

    override fun parseResponseData(content: JSONObject?) {
        val topic = JSONUtils.getJSONObject("info", content)
        this.topicInfo.parse(topic)

        val data = JSONUtils.getJSONArray("data", content)
        val count = data.length()
        (0..count-1).forEach {
            val item = JSONUtils.getJSONObject(it, data)
            val model = VideoItemModel()
            // Index is 1-based: element 0 gets index 1. The topic title is set before parse, so
            // parse may overwrite it.
            model.index = it+1
            model.title = topicInfo.title
            model.parse(item)
            pageList.add(model)
        }
    }

    override fun getApiType(): Int {
        return 1
    }

    override fun loadData(listener: ILoadPageEventListener) {
        super.loadData("android/game/v1.0/special.html", 1, listener)
    }
}
