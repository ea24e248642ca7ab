/*
 * Holds the content of one share and turns its outcome into a toast, a listener call and an
 * analytics event. Callers set the content, listener and event fields, then call share, which each
 * target implements by reading the protected fields. A target reports back through onShareSuccess,
 * onShareCancel or onShareError. Each of these clears the content and listener afterwards, so a
 * new share needs its fields and listener set again.
 */
package com.syroria.lib_share

import android.content.Context
import android.content.Intent
import android.support.annotation.CallSuper
import android.text.TextUtils
import android.widget.Toast

import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_service.share.ShareListener
import com.syroria.lib_service.share.ShareResult
import com.syroria.lib_service.share.ShareType
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.utils.UMengEventUtils

import java.util.HashMap

abstract class ShareBase(val shareKind: ShareKind) {

    @JvmField
    protected var mJumpUrl: String? = null
    @JvmField
    protected var mShareIcoUrl: String? = null
    @JvmField
    protected var mShareTitle: String? = null
    @JvmField
    protected var mShareMessage: String? = null
    @JvmField
    protected var mSharePicPath: String? = null
    @JvmField
    protected var mSharePicBase64: String? = null
    /**
     * Defaults to Link; in the QQ targets, picture shares happen only with Image plus a picture
     * path.
     */
    @JvmField
    protected var mShareType = ShareType.Link
    /**
     * clear leaves shareExtra, umengEvent and umengStatParams untouched, so they carry over to
     * later shares.
     */
    var shareExtra: String? = null
    var umengEvent: String? = null
    private var umengStatParams: HashMap<String, String>? = null
    /**
     * clear sets this to null, so each assigned listener hears at most one result.
     */
    var listener: ShareListener? = null

    fun setUmengStatParams(umengStatParams: HashMap<String, String>?) {
        this.umengStatParams = umengStatParams
    }

    fun setJumpUrl(mJumpUrl: String?) {
        this.mJumpUrl = mJumpUrl
    }

    fun setShareIcoUrl(mShareIcoUrl: String?) {
        this.mShareIcoUrl = mShareIcoUrl
    }

    fun setShareTitle(mShareTitle: String?) {
        this.mShareTitle = mShareTitle
    }

    fun setShareMessage(mShareMessage: String?) {
        this.mShareMessage = mShareMessage
    }

    fun setSharePicPath(mSharePicPath: String?) {
        this.mSharePicPath = mSharePicPath
    }

    fun setSharePicBase64(mSharePicBase64: String?) {
        this.mSharePicBase64 = mSharePicBase64
    }

    fun setShareType(type: ShareType) {
        mShareType = type
    }

    abstract fun share(context: Context?)

    /**
     * Overrides must call this so that the toast, the listener call, the event and the reset still
     * happen.
     */
    @CallSuper
    open fun onShareSuccess() {
        ToastUtils.showToast(ApplicationProvider.get().application.getString(R.string.share_success), ApplicationProvider.get().application, Toast.LENGTH_SHORT)
        // Notifies before clear runs, because clear drops the listener.
        notifyResult(ShareResult.Success, null)
        reportUmengEvent(ShareResult.Success)
        clear()
    }

    @CallSuper
    open fun onShareCancel() {
        ToastUtils.showToast(ApplicationProvider.get().application.getString(R.string.share_cancel), ApplicationProvider.get().application, Toast.LENGTH_SHORT)
        notifyResult(ShareResult.Cancel, null)
        reportUmengEvent(ShareResult.Cancel)
        clear()
    }

    @CallSuper
    open fun onShareError(errorMsg: String?) {
        ToastUtils.showToast(ApplicationProvider.get().application.getString(R.string.share_failed), ApplicationProvider.get().application, Toast.LENGTH_SHORT)
        notifyResult(ShareResult.Error, errorMsg)
        reportUmengEvent(ShareResult.Error)
        clear()
    }

    /**
     * Resets the text fields to empty strings rather than null, and the type back to Link.
     */
    protected fun clear() {
        mShareTitle = ""
        mJumpUrl = ""
        mShareIcoUrl = ""
        mShareMessage = ""
        mSharePicBase64 = ""
        mShareType = ShareType.Link
        mSharePicPath = ""
        listener = null
    }

    private fun notifyResult(shareResult: ShareResult, errorMsg: String?) {
        listener?.onShareResult(shareResult, shareKind, errorMsg)
    }

    private fun reportUmengEvent(shareResult: ShareResult) {
        // Without an event name, nothing is reported.
        if (TextUtils.isEmpty(umengEvent)) {
            return
        }
        // Stat params are added last, so they overwrite share_type or share_result if they use
        // those keys; a QQ success with no extras sends {share_type=QQ, share_result=Success}.
        val params = HashMap<String, String>().apply {
            put("share_type", shareKind.key)
            put("share_result", shareResult.result)
            umengStatParams?.let {
                putAll(it)
            }
        }
        UMengEventUtils.onEvent(umengEvent, params)
    }

    /**
     * By default, activity results are ignored; targets that need them override this.
     */
    open fun onShareResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
