/*
 * Shares the ShareBase content to QQ through the Tencent SDK, or through an in-app route when
 * neither QQ app is installed. Image mode sends a local picture path. Link mode needs a message,
 * strips its HTML, and sends title, summary, target URL and icon URL. Outcomes of shareToQQ reach
 * ShareBase's success, error or cancel handlers through the listener passed with each call.
 */
package com.syroria.lib_share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.Toast

import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_service.share.ShareType
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.helpers.ApkInstallHelper
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import app.gamedetail.Router

class QqShare(shareKind: ShareKind) : ShareBase(shareKind) {

    /**
     * Created on the first share from an Activity and reused afterwards, so it keeps that first
     * context and token.
     */
    private var compatQQShare: QQShare? = null

    override fun share(context: Context?) {
        val params = Bundle()
        if (TextUtils.isEmpty(mSharePicPath) && mSharePicBase64 != null) {
            mSharePicPath = ShareImageUtils.getPathIfExists(mSharePicBase64!!)
        }
        if (!TextUtils.isEmpty(mSharePicPath) && mShareType == ShareType.Image) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, mSharePicPath)
        } else {
            // Link mode refuses an empty message: it shows a toast and sends no callback.
            if (TextUtils.isEmpty(mShareMessage)) {
                ToastUtils.showToast(context!!.getString(R.string.share_error_tip_empty_content), context, Toast.LENGTH_SHORT)
                return
            }
            // Parses the message as HTML so that the summary holds only its plain text; for
            // example, 'a<b>b</b>' becomes 'ab'.
            @Suppress("DEPRECATION")
            val text = Html.fromHtml(mShareMessage)
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            params.putString(QQShare.SHARE_TO_QQ_TITLE, mShareTitle)
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, text.toString())
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mJumpUrl)
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mShareIcoUrl)
        }
        // context!! throws here for a null context, before any install check runs.
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context!!.getString(R.string.share_main_app_name))
        // These are added to every share, image or link: the app name and the flag that hides the
        // QZone item.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QQ_ZONE_ITEM_HIDE)
        // Having either QQ or TIM installed counts as installed.
        if (ApkInstallHelper.checkInstalled("com.tencent.mobileqq") || ApkInstallHelper.checkInstalled("com.tencent.tim")) {
            if (context is Activity) {
                val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ApplicationProvider.get().application)
                if (mTencent == null) {
                    ToastUtils.showToast("QQ登录异常", context, Toast.LENGTH_SHORT)
                    return
                }
                if (compatQQShare == null) {
                    compatQQShare = QQShare(context, mTencent.qqToken)
                }
                compatQQShare?.let {
                    it.shareToQQ(context, params, object : IUiListener {
                        override fun onComplete(o: Any) {
                            onShareSuccess()
                        }

                        override fun onError(uiError: UiError) {
                            onShareError(uiError.errorDetail)
                        }

                        override fun onCancel() {
                            onShareCancel()
                        }
                    })
                }
            }
        } else {
            // Without either app, a picture share only shows a toast, while a link share is handed
            // to the '/share/qqShare' route with the same params bundle.
            if (!TextUtils.isEmpty(mSharePicPath)) {
                ToastUtils.showToast(context.getString(R.string.share_activity_share_not_install_QQ), context, Toast.LENGTH_SHORT)
            } else {
                Router.getInstance().build("/share/qqShare").with(params).navigation()
            }
        }
    }

    override fun onShareResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results for request 10103 that are not cancelled to the Tencent SDK, passing no
        // listener of its own.
        if (requestCode == 10103 && resultCode != Activity.RESULT_CANCELED) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null)
        }
    }

}
