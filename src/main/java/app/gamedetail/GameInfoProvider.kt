/*
 * Fetches one game's details from the info endpoint. It turns the "game_info" object into an
 * InstalledApp record and a CheckGameModel of launch settings. Callers set gameId with setGameId,
 * call loadData, and read the results with getData and getCheckModel only after parseResponseData
 * has run. Both backing fields are lateinit, so reading them earlier throws. The response also
 * sets apkType by checking this device against a server list of banned brand, model and OS
 * entries.
 */
package app.gamedetail

import android.text.TextUtils
import com.syroria.lib_utils.utils.DeviceAppUtils
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.TagModel
import com.syroria.lib_virtualApp.VirtualDeviceInfo
import com.syroria.lib_virtualApp.database.entity.InstalledApp
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import org.json.JSONObject

class GameInfoProvider : NetworkDataProvider() {

    /**
     * Sent as the "id" request parameter. It stays 0 until setGameId is called.
     */
    internal var gameId = 0

    private lateinit var installedAPP: InstalledApp
    private lateinit var checkGameModel: CheckGameModel

    /**
     * Throws if no response has been parsed and clearAllData has not run, because installedAPP is
     * lateinit.
     */
    fun getData(): InstalledApp? {
        return installedAPP
    }

    fun getCheckModel(): CheckGameModel {
        return checkGameModel
    }

    override fun buildRequestParams(url: String?, mLoadRequestMap: MutableMap<Any, Any>?) {
        // The map must not be null, or the !! throws.
        mLoadRequestMap!!.put("id", gameId)
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("/android/game/v1.0/info.html", 1, listener)

    }

    override fun parseResponseData(reader: JSONObject?) {
        // Both objects are created fresh on every parse, so a reload never keeps fields from the
        // previous response.
        installedAPP = InstalledApp()
        checkGameModel = CheckGameModel()
        // If this returns null, the json!! check on the next statement throws.
        val json = JSONUtils.getJSONObject("game_info", reader)

        installedAPP.isOnlyWifi = true
        installedAPP.appPath = ""

        // apkType becomes 0 when this device matches one of the banned brand/model/OS entries
        var isFilter = false
        if (json!!.has("model_ban")) {
            val ja = JSONUtils.getJSONArray("model_ban", json)
            for (i in 0 until ja.length()) {
                val bannedModel = VirtualDeviceInfo()
                val jo = JSONUtils.getJSONObject(i, ja)
                bannedModel.parse(jo)

                // The brand must match, with spaces removed from both sides and case ignored. An
                // empty brand in the entry is not a wildcard.
                val brand = DeviceAppUtils.getDeviceBrand()?.replace(" ", "").equals(bannedModel.brand?.replace(" ", ""), true)
                // An empty or missing model acts as a wildcard, and so does an empty osVersion.
                // For example, an entry with brand "Xiaomi", empty model and empty osVersion bans
                // every Xiaomi device.
                val model = DeviceAppUtils.getSystemModel()?.replace(" ", "").equals(bannedModel.model?.replace(" ", ""), true) || TextUtils.isEmpty(bannedModel.model)
                val systemModel = DeviceAppUtils.getSystemVersion()?.replace(" ", "").equals(bannedModel.osVersion?.replace(" ", ""), true) || TextUtils.isEmpty(bannedModel.osVersion)
                if (brand && model && systemModel) {
                    isFilter = true
                    // One matching entry is enough to ban the device.
                    break
                }
            }
        }
        if (isFilter) {
            installedAPP.apkType = 0
        } else {
            installedAPP.apkType = 1
        }
        val mTagArr = ArrayList<TagModel>()

        if (json.has("tags")) {
            val tags = JSONUtils.getJSONArray("tags", json)
            for (i in 0 until tags.length()) {
                val jo = JsonUtilsExt.getJSONObject(i, tags)
                val tag = TagModel()
                tag.parse(jo)
                mTagArr.add(tag)
            }
        }

        installedAPP.setIsWithDraw(false)
        // DateLine is the local time of this parse in epoch milliseconds, not a value from the
        // server.
        installedAPP.setDateLine(System.currentTimeMillis())
        installedAPP.setPackageName(JSONUtils.getString("packag", json))
        installedAPP.setIconPathUrl(JSONUtils.getString("icopath", json))
        installedAPP.setDownloadUrl(JSONUtils.getString("downurl", json))
        installedAPP.setAppName(JSONUtils.getString("appname", json))
        installedAPP.setMinVersionCode(JSONUtils.getInt("sdk_version", json))
        installedAPP.setMaxVersionCode(JSONUtils.getInt("max_sdk_version", json))
        installedAPP.setAppId(JSONUtils.getInt("id", json))
        installedAPP.setTotalByte(JSONUtils.getLong("size_byte", json))
        installedAPP.setEdition(JSONUtils.getInt("versioncode", json))
        installedAPP.setMinRam(JSONUtils.getLong("min_ram", json))
        installedAPP.setExtStorage(JSONUtils.getLong("ext_storage",json))

        checkGameModel.gameKey = JSONUtils.getString("game_key", json)
        // isNeedLogin comes from the "force_login" key.
        checkGameModel.isNeedLogin = JSONUtils.getBoolean("force_login", json)
        checkGameModel.screenOrientation = JSONUtils.getInt("screen_direction", json)
        checkGameModel.setNotice = JSONUtils.getString("guide", json)
        checkGameModel.buglyId = JSONUtils.getString("bugly_id", json)

    }

    override fun isEmpty(): Boolean {
        // The result counts as empty when the parsed package name is the empty string. Like
        // getData, this throws if no parse or clear has happened yet.
        return installedAPP.packageName == ""
    }

    override fun clearAllData() {
        // Only installedAPP is reset here. checkGameModel keeps the values from the last parse.
        installedAPP = InstalledApp()
    }

    override fun getApiType(): Int {
        return 2
    }

    fun setGameId(gameId: Int) {
        this.gameId = gameId
    }
}
