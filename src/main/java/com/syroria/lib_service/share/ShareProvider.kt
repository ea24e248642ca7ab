/*
 * Entry point for sharing: share starts a share of the given content, listeners hear the outcome,
 * and onShareResult takes activity results back in.
 */
package com.syroria.lib_service.share

import android.content.Context
import android.content.Intent

import java.util.HashMap

interface ShareProvider {

    fun share(context: Context?, params: ShareParams?, shareToUmengEvent: String, shareChannel: String?, umengStatParams: HashMap<String, String>?)

    fun addShareListener(listener: ShareListener)

    fun onShareResult(requestCode: Int, resultCode: Int, data: Intent?)

}
