/*
 * Sends a share to WeChat chat or Moments through the WeChat OpenSDK. share() requires a context,
 * an installed client and network access, and shows a toast and stops when either of the last two
 * is missing. It then either sends an image message built from a local file, or builds a webpage
 * message and sends it only after its thumbnail icon loads. The outcome arrives later through
 * onShareResult, which maps the SDK error code to the success, cancel or error callbacks of
 * ShareBase.
 */
package com.syroria.lib_share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_service.share.ShareType
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.manager.network.NetworkStatusManager
import com.framework.utils.BitmapUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 分享到微信聊天、朋友
 * 本机安装是否安装了微信
 */
class WeChatShareBehavior(shareKind: ShareKind) : ShareBase(shareKind) {
    override fun share(context: Context?) {
        context ?: return

        // The API is created on the application context. A null API ends the share with no
        // callback or toast.
        val api = WXAPIFactory.createWXAPI(ApplicationProvider.get().application, "YOUR_WECHAT_APP_ID", false) ?: return
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(context.getString(R.string.share_weixin_no_installed), context, 0)
            return
        }
        if (!NetworkStatusManager.checkIsAvalible()) {
            ToastUtils.showToast(context.getString(R.string.share_str_check_your_network), context, 0)
            return
        }

        // For every non-image type, the message is parsed as HTML and replaced by its plain text
        // before it becomes the description.
        if (mShareType != ShareType.Image) {
            mShareMessage = Html.fromHtml(mShareMessage).toString()
        }

        val wxMediaMessage = WXMediaMessage()
        // A path already set is kept; otherwise it is resolved from the Base64 data.
        if (TextUtils.isEmpty(mSharePicPath) && mSharePicBase64 != null) mSharePicPath = ShareImageUtils.getPathIfExists(mSharePicBase64!!)
        if (!TextUtils.isEmpty(mSharePicPath) && mShareType == ShareType.Image) {
            val wxImageObject = WXImageObject()
            // On qualifying clients and Android N or later, the path becomes a content URI (see
            // ImageUrlHelper).
            wxImageObject.setImagePath(ImageUrlHelper.getUrl(api, context, mSharePicPath!!))
            wxMediaMessage.mediaObject = wxImageObject
            sendWXMessage(api, wxMediaMessage)
        } else {
            val wxWebpageObject = WXWebpageObject()
            wxWebpageObject.webpageUrl = mJumpUrl
            wxMediaMessage.mediaObject = wxWebpageObject
            wxMediaMessage.title = mShareTitle
            wxMediaMessage.description = mShareMessage
            // Sending happens inside the load callbacks. If the icon fails to load, onShareError
            // fires and nothing is sent.
            ImageLoader.getInstance().load(mShareIcoUrl, context, object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap?>?) {
                    if (resource == null) {
                        onShareError("pic load fail resource null")
                        return
                    }
                    // The loaded icon is fitted by getFitBitmap and serialized into the thumbnail
                    // bytes.
                    wxMediaMessage.thumbData = BitmapUtils.bitmap2Data(BitmapUtils.getFitBitmap(resource, 32768L))
                    sendWXMessage(api, wxMediaMessage)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onShareError("pic load fail")
                }
            })
        }
    }

    private fun sendWXMessage(api: IWXAPI, wxMediaMessage: WXMediaMessage) {
        val req = SendMessageToWX.Req()
        req.message = wxMediaMessage
        // Any kind other than WeChatMoment ends up in the chat session scene.
        when (shareKind) {
            ShareKind.WeChat -> req.scene = SendMessageToWX.Req.WXSceneSession
            ShareKind.WeChatMoment -> req.scene = SendMessageToWX.Req.WXSceneTimeline
            else -> {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
        }
        api.sendReq(req)
    }

    /**
     * Only resultCode is read, as a BaseResp error code. ERR_OK means success, ERR_USER_CANCEL
     * means cancel, and auth denied or any other code becomes an error with a message.
     */
    override fun onShareResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            BaseResp.ErrCode.ERR_OK -> onShareSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> onShareCancel()
            BaseResp.ErrCode.ERR_AUTH_DENIED -> onShareError("auth denied")
            else -> onShareError("error")
        }
    }
}
