/*
 * Loads the startup configuration and copies seven string settings into Config, after the parent
 * UdidDataProvider has parsed the response.
 */
package app.gamedetail

import com.framework.config.Config
import com.framework.config.ConfigValueType
import com.framework.net.ILoadPageEventListener
import com.framework.providers.udid.UdidDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject

class StartupConfigProvider : UdidDataProvider() {

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/general/v1.0/software-startup.html",
                2, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        // The parent parses first, then the settings are stored.
        super.parseResponseData(content)
        // A null response leaves all seven settings unchanged.
        if (content != null) {
            // Each value is stored under the name of its key, e.g. h5.privacy becomes the
            // "privacy" setting; obj is then reused for the "login" object.
            var obj =  JSONUtils.getJSONObject("h5", content)
            Config.setValue(ConfigValueType.String, "protocol_user", JSONUtils.getString("protocol_user", obj))
            Config.setValue(ConfigValueType.String, "privacy", JSONUtils.getString("privacy", obj))
            Config.setValue(ConfigValueType.String, "about", JSONUtils.getString("about", obj))
            Config.setValue(ConfigValueType.String, "help", JSONUtils.getString("help", obj))

            obj =  JSONUtils.getJSONObject("login", content)
            Config.setValue(ConfigValueType.String, "protocol_mobile", JSONUtils.getString("protocol_mobile", obj))
            Config.setValue(ConfigValueType.String, "protocol_telecom", JSONUtils.getString("protocol_telecom", obj))
            Config.setValue(ConfigValueType.String, "protocol_unicom", JSONUtils.getString("protocol_unicom", obj))
        }
    }
}
