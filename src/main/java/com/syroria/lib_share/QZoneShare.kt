/*
 * Shares the content held by ShareBase to QZone through the Tencent SDK. share picks image mode
 * when a local picture exists and the type is Image. Otherwise it uses link mode, which sends
 * title, summary, target URL and icon. Link-mode outcomes arrive through uiListener, either
 * directly or by way of onShareResult. They end in ShareBase's success, error or cancel handlers,
 * which also reset the content.
 */
package com.syroria.lib_share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_service.share.ShareType
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.utils.AppUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import timber.log.Timber

class QZoneShare(shareKind: ShareKind) : ShareBase(shareKind) {

    override fun share(context: Context?) {
        val params = Bundle()
        // With no path set, this reuses a file already written for the base64 string; nothing is
        // decoded here, so a string that was never converted leaves the path null.
        if (TextUtils.isEmpty(mSharePicPath) && mSharePicBase64 != null) {
            mSharePicPath = ShareImageUtils.getPathIfExists(mSharePicBase64!!)
        }
        if (!TextUtils.isEmpty(mSharePicPath) && mShareType == ShareType.Image) {
            params.putInt("req_type", 3)
            val shareImage = ArrayList<String?>()
            shareImage.add(mSharePicPath)
            params.putStringArrayList("imageUrl", shareImage)
        } else {
            params.putInt("req_type", 1)
            params.putString("title", mShareTitle)
            params.putString("summary", mShareMessage)
            params.putString("targetUrl", mJumpUrl)
            val shareImage = ArrayList<String>()
            // Link mode needs an icon URL: a null mShareIcoUrl throws here.
            shareImage.add(mShareIcoUrl!!)
            params.putStringArrayList("imageUrl", shareImage)
        }
        if (AppUtils.isQQInstalled(context)) {
            // A context that is not an Activity makes share return with no toast and no callback.
            if (context is Activity) {
                val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ApplicationProvider.get().application)
                if (mTencent == null) {
                    ToastUtils.showToast("QQ登录异常", context, Toast.LENGTH_SHORT)
                    return
                }
                try {
                    // Image mode publishes without a listener, so uiListener is not passed for it.
                    if (params.getInt("req_type") == 3) {
                        mTencent.publishToQzone(context, params, null)
                    } else {
                        mTencent.shareToQzone(context, params, uiListener)
                    }
                } catch (e: Exception) {
                    Timber.e(e.toString())
                }
            }
        } else {
            // context!! throws if context is null and QQ is not installed.
            ToastUtils.showToast(context!!.getString(R.string.share_activity_share_not_install_QQ), context, Toast.LENGTH_SHORT)
        }
    }

    override fun onShareResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards only request code 10104, and only when the result is not cancelled; a cancelled
        // result is not passed on from here.
        if (requestCode == 10104 && resultCode != Activity.RESULT_CANCELED) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists before share can
     * use it.
     */
    private val uiListener = object : IUiListener {
        override fun onComplete(o: Any) {
            onShareSuccess()
        }

        override fun onError(uiError: UiError) {
            onShareError(uiError.errorDetail)
        }

        override fun onCancel() {
            onShareCancel()
        }
    }

}
