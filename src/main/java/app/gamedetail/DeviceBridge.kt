/*
 * Lets web page scripts read device and app details and copy text to the clipboard, under the
 * "device" namespace. Scripts call getSystemInfo and setClipboardData through
 * @JavascriptInterface. Both reach the application or the web activity through the JsProxy given
 * to the constructor. That proxy must not be null, because the constructor asserts it with !!.
 */
package app.gamedetail

import android.os.Build
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_utils.utils.ChannelUtil
import com.syroria.lib_utils.utils.ClipboardUtils
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy
import com.framework.manager.udid.UdidManager
import com.framework.utils.DeviceUtils
import com.framework.utils.JSONUtils
import org.json.JSONObject

class DeviceBridge(private val jsContext: JsProxy?) : JsModule(jsContext!!) {

    @JavascriptInterface
    fun getSystemInfo(): JSONObject {
        val jo = JSONObject()
        // Any exception while the values are collected is caught below. The script then gets the
        // fields that were put before the failure, not an error.
        try {
            val brand = Build.BRAND //手机厂商
            // All spaces are removed, so "Pixel 7" is sent as "Pixel7".
            val model = Build.MODEL.replace(" ".toRegex(), "") //手机型号
            val version = AppInfoUtils.getAppVersionName(BaseApplication.get())
            val versionCode = AppInfoUtils.getAppVersionCode(BaseApplication.get())
            val system = Build.VERSION.RELEASE
            val systemCode = Build.VERSION.SDK_INT.toString()
            JSONUtils.putObject("brand", brand, jo)
            JSONUtils.putObject("model", model, jo)
            JSONUtils.putObject("version", version, jo)
            JSONUtils.putObject("versionCode", versionCode, jo)
            JSONUtils.putObject("system", system, jo)
            JSONUtils.putObject("systemCode", systemCode, jo)
            JSONUtils.putObject("platform", "android", jo)
            // SDKVersion is a fixed string and is not read from the device.
            JSONUtils.putObject("SDKVersion", "1.1.1", jo)

            JSONUtils.putObject("imei", DeviceUtils.getImei(), jo)
            JSONUtils.putObject("channel", ChannelUtil.getChannel(BaseApplication.get()), jo)
            JSONUtils.putObject("udid", UdidManager.getInstance().udid, jo)
            JSONUtils.putObject("deviceId", DeviceUtils.getUniqueID(), jo)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jo
    }

    @JavascriptInterface
    fun setClipboardData(data: String) {
        // An empty string is ignored, and the clipboard is left as it was.
        if (!TextUtils.isEmpty(data)) {
            ClipboardUtils.copy2clipboard(jsContext?.getWebActivity(), data)
        }
    }

    override fun getNameSpace(): String? = "device"
}
