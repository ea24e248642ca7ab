/*
 * Collects push client IDs keyed by push type and posts them to the push-bind endpoint.
 * addClientId must run before loadData for any ID to be sent, and clearAllData empties the map.
 */
package app.gamedetail

import android.text.TextUtils
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import org.json.JSONObject

class PushBindProvider : NetworkDataProvider() {

    private val emptyKey: String = ""
    var mClientIds : HashMap<Int, String> = HashMap()

    private var mType: Int = 0

    /**
     * 设置clientId
     */
    fun addClientId(type: Int, clientId: String) {
        if (!TextUtils.isEmpty(clientId)) {
            // A later ID for the same type replaces the earlier one; empty IDs are dropped.
            mClientIds[type] = clientId
        }
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        if (mClientIds.size > 0) {
            // Every value is written under the same "clientId" key, so with several types only the
            // last one in HashMap order stays in params.
            for (cid in mClientIds.values) {
                params?.put("clientId", cid)
            }
        }
    }

    override fun getApiType(): Int {
        return 4
    }

    override fun isEmpty(): Boolean {
        return mClientIds.isEmpty()
    }

    override fun clearAllData() {
        mClientIds.clear()
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("user/android/v1.0/push-bind.html", 2, listener)
    }

    override fun parseResponseData(jsonObject: JSONObject?) {
    }

}
