/*
 * Fetches page 1 of the game-relate index and parses the response into indexDailyTweetModel, which
 * also answers isEmpty and clears on clearAllData. That property is lateinit, so it must be
 * assigned before any response is parsed or either check runs; otherwise access throws
 * UninitializedPropertyAccessException.
 */
package app.gamedetail

import com.syroria.lib_statistics.AnalyticsUtils
import com.framework.net.HttpResponseListener
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import org.json.JSONObject
import java.net.URLEncoder

class GameRelateProvider : NetworkDataProvider() {
    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/player/v1.1/gameRelate-index.html", 1, listener)
    }

    override fun getApiType(): Int = 2
    lateinit var indexDailyTweetModel : DailyTweetModel

    /**
     * Adds no request parameters here.
     */
    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {

    }

    override fun buildRequestHeader(headers: HttpResponseListener?) {
        super.buildRequestHeader(headers)
        try {
            // The basic info string is URL-encoded as UTF-8 before it goes into the basicInfo
            // header; if encoding throws IllegalArgumentException, the trace is printed and the
            // header is left out.
            headers?.addHeader("basicInfo", URLEncoder.encode(AnalyticsUtils.getBasicInfo(), "utf-8"))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun parseResponseData(content: JSONObject?) {
        indexDailyTweetModel.parse(content)
    }

    override fun isEmpty(): Boolean {
        return indexDailyTweetModel.isEmpty()
    }

    override fun clearAllData() {
        indexDailyTweetModel.clear()
    }
}
