package com.syroria.module_home.business

import com.syroria.lib_support.page.net.PageNetDataProvider
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

/**
 * The home tabs, built locally: no request is made.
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

    override fun getPageData(): Any? {
        return model
    }

    var model = TabModel()

    /**
     * The listener gets onBefore then onSuccess at once; the repository then parses the tabs.
     */
    override fun loadData(listener: ILoadPageEventListener?) {
        listener?.onBefore()
        listener?.onSuccess()
    }

    override fun isEmpty(): Boolean {
        return model.isEmpty
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any, Any>?) {
    }
}
