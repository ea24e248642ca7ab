/*
 * Declares a callback for a finished package download that returns an optional string, plus three
 * string type constants.
 */
package com.syroria.lib_virtualApp

interface DownloadCallback {
  /**
   * 下载完成回调
   */
  fun onGameDownloadSuc(packageName: String): String?

  companion object {
    const val TYPE_SHOW_SNACK_BAR = "showSnackBar"
    const val TYPE_LAUNCH_GAME = "launchGame"
    const val TYPE_NONE = "none"
  }
}
