/*
 * Extends AppModel with the download, storage and device-requirement data for one game library
 * item, along with withdraw and Wi-Fi-only flags, name and icon setters, and a broadListener hook
 * that pushes a status and progress update for a package.
 */
package com.syroria.lib_virtualApp

import app.gamedetail.AppModel
import com.download.DownloadModel

interface AppItem : AppModel {
  var apkType: Int
  val id: Long?

  fun getIsWithDraw(): Boolean

  fun setIsWithDraw(flag: Boolean)

  var edition: Int
  var dateLine: Long
  var storageSize: Long
  var hasPlay: Boolean
  /**
   * 最小运行RAM
   */
  val minRam: Long
  /**
   * 仅限wifi下下载
   */
  fun getIsOnlyWifi(): Boolean
  /**
   * 最低支持android版本
   */
  val minVersionCode: Int
  /**
   * 排除android版本
   */
  val maxVersionCode: Int

  val extStorage: Long

  fun getDownloadUrl(): String

  fun getDownloadModel(): DownloadModel?

  fun getDownloadPercent(): Int

  fun getTotalByte(): Long

  fun setGameName(name: String)

  fun setGameIcon(icon: String)

  val appPath: String

  /**
   * 通知所有已注册的侦听器
   */
  fun broadListener(packageName: String, status: Int, progress: Int)

  /**
   * The two install-ability values, 0 and 1, are exposed as constants on the interface.
   */
  companion object {
    const val CANT_INSTALL = 0
    const val CAN_INSTALL = 1
  }

}
