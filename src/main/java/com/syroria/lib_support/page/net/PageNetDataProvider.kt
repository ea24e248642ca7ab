/*
 * Network provider whose subclasses must clear data, parse the JSON response and return page data.
 */
package com.syroria.lib_support.page.net

import com.framework.providers.NetworkDataProvider
import org.json.JSONObject

abstract class PageNetDataProvider : NetworkDataProvider() {

    abstract override fun clearAllData()

    public abstract override fun parseResponseData(content: JSONObject?)

    abstract fun getPageData():Any?

}
