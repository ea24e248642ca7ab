package com.syroria.lib_virtualApp.helper

/**
 * 下载按钮绑定接口
 */
interface DownloadButtonBinder {

    /**
     * 按包名和下载状态绑定按钮
     */
    fun bindDownload(packageName: String, status: Int): DownloadButton

    /**
     * 设置按钮样式
     */
    fun setStyle(style: Int): DownloadButton
}
