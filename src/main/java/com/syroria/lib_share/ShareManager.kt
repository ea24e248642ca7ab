/*
 * Routes a share request to a platform-specific ShareBase behavior and forwards activity results
 * to it. share() validates the context, params, kind and type. Any failure is reported to the
 * listener as ShareResult.Error. It then copies every param into a freshly created behavior and
 * either shares right away or first converts the Base64 image. The manager keeps only the most
 * recent behavior, so onShareResult reaches only the last started share.
 */
package com.syroria.lib_share

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_service.share.ShareListener
import com.syroria.lib_service.share.ShareParams
import com.syroria.lib_service.share.ShareProvider
import com.syroria.lib_service.share.ShareResult
import com.syroria.lib_service.share.ShareType
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import java.util.HashMap
import rx.functions.Action1

class ShareManager : ShareProvider {
    companion object {
        /**
         * WeChat and WeChatMoment share one behavior class; the kind passed in decides the WeChat
         * scene later.
         */
        fun createBehavior(shareKind: ShareKind): ShareBase {
            return when (shareKind) {
                ShareKind.WeChat, ShareKind.WeChatMoment ->
                    WeChatShareBehavior(shareKind)

                ShareKind.QQ -> QqShare(shareKind)

                ShareKind.QZone -> QZoneShare(shareKind)

                ShareKind.System -> SystemShareBehavior(shareKind)
            }
        }
    }

    var listener: ShareListener? = null
    /**
     * Replaced on every share that passes validation, so an older behavior stops receiving
     * results.
     */
    private var shareBehavior: ShareBase? = null

    override fun share(context: Context?, shareParams: ShareParams?, shareKindStr: String, umengEvent: String?, umengStatParams: HashMap<String, String>?) {
        // Each failure path only notifies the listener, if one is set, and creates no behavior.
        if (context == null || shareParams == null) {
            listener?.onShareResult(ShareResult.Error, null, "context null or data unable")
            return
        }
        // A string that typeOf cannot map gives null, which is reported as an undefined kind.
        val shareKind = ShareKind.typeOf(shareKindStr)
        when (shareKind) {
            null -> listener?.onShareResult(ShareResult.Error, null, "kind undefine")
            else -> {
                val shareType = ShareType.typeOf(shareParams.shareType)
                when (shareType) {
                    null -> listener?.onShareResult(ShareResult.Error, null, "type undefine")
                    else -> {
                        shareBehavior = createBehavior(shareKind)
                        shareBehavior?.umengEvent = umengEvent
                        shareBehavior?.setUmengStatParams(umengStatParams)
                        shareBehavior?.setShareTitle(shareParams.shareTitle)
                        shareBehavior?.setShareIcoUrl(shareParams.shareIcoUrl)
                        shareBehavior?.setShareMessage(shareParams.shareMessage)
                        shareBehavior?.setSharePicBase64(shareParams.shareBase64Image)
                        shareBehavior?.setShareType(shareType)
                        shareBehavior?.shareExtra = shareParams.shareExtra
                        shareBehavior?.setJumpUrl(shareParams.shareJumpUrl)

                        // When Base64 image data is present, sharing is deferred until
                        // ShareImageUtils.convert emits. ConvertSubscriber then shares on a
                        // non-empty result or shows a failure toast.
                        if (!TextUtils.isEmpty(shareParams.shareBase64Image)) {
                            ShareImageUtils.convert(shareParams.shareBase64Image!!)?.subscribe(ConvertSubscriber(shareBehavior!!, context))
                        } else {
                            shareBehavior?.share(context)
                        }
                        shareBehavior?.listener = listener
                    }
                }
            }
        }
    }

    /**
     * requestCode, resultCode and data are passed through untouched to the current behavior.
     */
    override fun onShareResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shareBehavior?.onShareResult(requestCode, resultCode, data)
    }

    /**
     * Only one listener is held. It is copied into a behavior during share(), so a later call
     * affects the next share.
     */
    override fun addShareListener(listener: ShareListener) {
        this.listener = listener
    }

    /**
     * Shares once the Base64 image has been converted; shows a toast when conversion failed.
     */
    private class ConvertSubscriber(private val shareBehavior: ShareBase, private val context: Context) : Action1<Any?> {

        /**
         * The emitted value is cast to String?. A null or empty string is treated as a failed
         * conversion.
         */
        override fun call(s: Any?) {
            onBase64Converted(s as String?)
        }

        private fun onBase64Converted(s: String?) {
            if (!TextUtils.isEmpty(s)) shareBehavior.share(context) else ToastUtils.showToast(ApplicationProvider.get().application.getString(R.string.share_failed), ApplicationProvider.get().application, 0)
        }
    }
}
