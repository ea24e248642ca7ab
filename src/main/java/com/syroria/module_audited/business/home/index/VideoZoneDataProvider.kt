/*
 * Fetches audit video entries page by page from a fixed endpoint, adding the current type to each
 * request. Each element of the response's data array becomes a VideoZoneItem appended to pageList.
 */
package com.syroria.module_audited.business.home.index

import com.syroria.lib_support.paging.PagingModel
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

class VideoZoneDataProvider : NetworkPagingProvider<PagingModel>() {

    var type: String? = ""

    override fun loadData(listener: ILoadPageEventListener) {
        super.loadData("android/game/v1.0/audit.html", 1, listener)
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)

        if (null != params) {
            // Added only when a map is passed in; a null type is put into the map as is.
            params["type"] = type
        }
    }

    override fun parseResponseData(responseObject: JSONObject?) {
        val data = JSONUtils.getJSONArray("data", responseObject)

        data.run {
            var index = 0
            while (index < length()) {
                val item = JSONUtils.getJSONObject(index, data)

                VideoZoneItem().apply {
                    // The counter rises before it is assigned, so items are numbered from 1: the
                    // third element gets 3. Numbering restarts at 1 for each response parsed.
                    index++
                    this.index =index
                    this.parse(item)
                    pageList.add(this)
                }
            }
        }
    }

    override fun getFirstPageModel(): PagingModel? {
        return null
    }

    override fun getApiType(): Int = 1

}
