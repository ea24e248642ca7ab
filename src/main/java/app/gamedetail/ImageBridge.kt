/*
 * Lets page script pick a local image under the "image" namespace. chooseImage stores the JS
 * callback on the web view under the key "image_take_picture" and opens the album.
 * onActivityResult converts the chosen picture and answers the handlers stored under that same
 * key, so both methods must use one key.
 */
package app.gamedetail

import android.content.Intent
import android.webkit.JavascriptInterface
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.lib_web.js.JsCallback
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy

class ImageBridge(private var jsProxy: JsProxy) : JsModule(jsProxy) {
    private val albumHelper = GalleryPicker()

    @JavascriptInterface
    fun chooseImage(completionHandler: JsCallback<String>?) {
        ThreadUtils.runOnUiThread {
            jsProxy.getWebActivity()?.keyBoardReset()

        }
        //注册选完图片的回调
        jsProxy.getWebView()?.addCompletionHandlers("image_take_picture", completionHandler);

        //选择本地照片，到onActivityResult()获取数据
        albumHelper.openAlbum()

    }

    override fun getNameSpace(): String? {
        return "image"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The conversion runs on an IO thread, off the UI thread.
        ThreadUtils.runIOThread({
            val result = albumHelper.transBitMap(
                requestCode, resultCode, data
            )
            jsProxy.getWebView()?.responseToHandlers("image_take_picture", result, true)
        })
    }
}
