/*
 * Callback that receives a share outcome, the target it came from and any error text.
 */
package com.syroria.lib_service.share

interface ShareListener {

    fun onShareResult(shareResult: ShareResult, shareKind: ShareKind?, errorMsg: String?)

}
