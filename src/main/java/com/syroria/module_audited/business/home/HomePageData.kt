/*
 * Data provider for the home tabs that makes no request. loadData immediately reports onBefore,
 * then onSuccess. Parsing, emptiness and clearing are handed to its TabModel.
 */
package com.syroria.module_audited.business.home

import com.syroria.lib_support.page.net.PageNetDataProvider
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

/**
 * 默认的tab，本地加载
 */
class HomePageData : PageNetDataProvider() {
    override fun clearAllData() {
        model.clear()
    }

    override fun getApiType(): Int {
        return 4
    }

    override fun parseResponseData(content: JSONObject?) {
        model.parse(content)
    }

    override fun getPageData(): TabModel? = model
    var model = TabModel()

    /**
     * No network call happens, and a null listener receives no callbacks.
     */
    override fun loadData(listener: ILoadPageEventListener?) {
        listener?.onBefore();
        listener?.onSuccess()
    }

    /**
     * Empty while the model holds no tab types.
     */
    override fun isEmpty(): Boolean {
        return model.isEmpty
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any, Any>?) {
    }
}
