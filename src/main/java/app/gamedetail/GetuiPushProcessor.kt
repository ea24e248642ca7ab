/*
 * Connects Getui push callbacks to the app. Raw payload bytes are decoded as UTF-8 and handed to
 * the shared parser in PushProcessor. A changed client ID is saved in Config and then bound on the
 * server through PushManager2.
 */
package app.gamedetail

import android.text.TextUtils
import com.syroria.lib_push.manager.PushManager2
import com.framework.config.Config
import com.framework.config.SysConfigKey
import java.io.UnsupportedEncodingException
import kotlin.text.Charsets

class GetuiPushProcessor : PushProcessor() {

    override fun getPushType(): String? {
      return "Getui"
    }

    fun onReceivePayload(payload: ByteArray?) {
        payload?.run {
            var result : String? = null
            try {
                result = String(this, Charsets.UTF_8)
            } catch (e : UnsupportedEncodingException) {
                e.printStackTrace()
            }

            // A null payload skips parsing entirely because of the safe-call run.
            parsePayloadData(result)
        }
    }

    /**
     * 推送上线，返回ClientID
     * 需调用bindPushId绑定至PM服务器上以备后续推送消息到此设备
     */
    fun onReceiveClientID(clientid: String) {
        if (TextUtils.isEmpty(clientid)) {
            return
        }

        val oldGetuiClientId: String = Config.getValue(SysConfigKey.GETUI_PUSH_ID) as String

        // An unchanged ID returns here, so bindPushId is not called again for the same device.
        if (clientid == oldGetuiClientId) {
            // ClientID 没有变化
            return
        }

        //保存ClientID
        Config.setValue(SysConfigKey.GETUI_PUSH_ID, clientid)
        PushManager2.instance.bindPushId(1)
    }
}
