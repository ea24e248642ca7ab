/*
 * Uploads the local file named by path as a POST to the image upload endpoint, sending it under
 * "image" with the from value, then reads url and uri from the response. Set path and from before
 * calling loadData. isEmpty stays true until both returned fields are non-empty, and clearAllData
 * empties them again.
 */
package app.gamedetail

import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject
import java.io.File

class FeedbackImageUploadProvider : NetworkDataProvider() {

    var path: String = ""
    var from: String = ""
    var uri: String? = ""
        private set
    var url: String? = ""
        private set

    override fun isEmpty(): Boolean {
        return uri.isNullOrEmpty() || url.isNullOrEmpty()
    }

    override fun getApiType(): Int {
        return 2
    }

    /**
     * Left empty, so no parameters are added here; the request's fields come only from
     * buildPostRequestParams.
     */
    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
    }

    override fun buildPostRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildPostRequestParams(url, params)
        params?.put("image", File(path))
        params?.put("from", from)
    }

    override fun clearAllData() {
        uri=""
        url=""
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/general/v1.0/upload-image.html", 2, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        url = JSONUtils.getString("url", content)
        uri = JSONUtils.getString("uri", content)
    }

    companion object {
        const val FROM_FEEDBACK = "feedback"
    }
}
