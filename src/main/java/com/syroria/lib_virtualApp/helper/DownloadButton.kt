/*
 * Extends ProgressButton so that it registers itself as a status listener for one package with the
 * "virtualApp" service. It then redraws through DownloadButtonHelper on every status or progress
 * change. setStyle chooses one of five size styles. Both binder methods return the button so calls
 * can be chained.
 */
package com.syroria.lib_virtualApp.helper

import android.content.Context
import android.util.AttributeSet

import app.gamedetail.AppManager2
import app.gamedetail.AppStatusListener

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_virtualApp.widget.ProgressButton

class DownloadButton : ProgressButton, DownloadButtonBinder, AppStatusListener {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    /**
     * Looks up the "virtualApp" service and casts it to AppManager2. Any other service type would
     * throw ClassCastException.
     */
    override fun bindDownload(packageName: String, status: Int): DownloadButton {
        (BaseApplication.getService("virtualApp") as AppManager2)
            .addAppStatusListener(this, packageName, status)
        return this
    }

    override fun setStyle(type: Int): DownloadButton {
        // Type values outside 0–4 match no branch and leave the current style as it is.
        when (type) {
            0 -> DownloadButtonHelper.setHeight48Style(this)
            1 -> DownloadButtonHelper.setHeight42Style(this)
            2 -> DownloadButtonHelper.setHeight28Style(this)
            3 -> DownloadButtonHelper.setHeightMiniStyle(this)
            4 -> DownloadButtonHelper.setHeight28BlueStyle(this)
        }
        return this
    }

    override fun onStatusChange(packageName: String, status: Int, progress: Int) {
        DownloadButtonHelper.bindStatus(this, status, progress)
    }
}
