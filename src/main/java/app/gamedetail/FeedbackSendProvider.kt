/*
 * Sends one feedback message as a POST with content, adding contact and pic_url only when they are
 * not blank, and from with entry_id only when from equals FROM_GAME. The uid is added when the
 * "login" service returns a current user. After the response, id holds the returned "id". isEmpty
 * is always false, so every parsed response counts as data.
 */
package app.gamedetail

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import org.json.JSONObject

class FeedbackSendProvider : NetworkDataProvider() {

    var id: Long = 0
        private set
    var from: Int = 0
    var contact: String? = null

    var picUrl: String? = null
    var content: String = ""
    var entryId: String = ""

    override fun isEmpty(): Boolean {
        return false
    }

    override fun getApiType(): Int {
        return 2
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
    }

    override fun buildPostRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildPostRequestParams(url, params)
        params?.put("content", content)
        if (!contact.isNullOrBlank()) {
            params?.put("contact", contact)
        }
        if (!picUrl.isNullOrBlank()) {
            params?.put("pic_url", picUrl)
        }
        // Any other from value, including the default 0, sends neither field.
        if (from == FROM_GAME) {
            params?.put("from", from)
            params?.put("entry_id", entryId)

        }
        val currentUserInfo =
            (BaseApplication.getService<Any>("login") as LoginService).getCurrentUserInfo()
        if (null != currentUserInfo) {
            params?.put("uid", currentUserInfo.uid)
        }
    }

    override fun clearAllData() {
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/general/v1.1/feedback-send.html", 2, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        id = JsonUtilsExt.getLong("id", content)
    }

    companion object {
        const val FROM_GAME = 8
    }
}
