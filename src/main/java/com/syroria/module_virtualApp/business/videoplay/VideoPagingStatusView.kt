/*
 * Paging status view for the video topic list. Each of its three overrides returns the base
 * class's value for the end, error or loading state unchanged.
 */
package com.syroria.module_virtualApp.business.videoplay

import android.content.Context
import com.syroria.lib_support.paging.PagingStatusViewHolder

class VideoPagingStatusView(context: Context) : PagingStatusViewHolder(context) {

    override fun configPagingStatusEnd(): Int {
        return super.configPagingStatusEnd()
    }

    override fun configPagingStatusError(): Int {
        return super.configPagingStatusError()
    }

    override fun configPagingStatusLoading(): Int {
        return super.configPagingStatusLoading()
    }
}
