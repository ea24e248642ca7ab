/*
 * Extends AppInfo2 with read-only download and compatibility data: byte sizes, the SDK version
 * range, minimum RAM, the download URL and model, the percent done, and a list of banned devices.
 */
package com.syroria.lib_virtualApp

import app.gamedetail.AppInfo2
import com.download.DownloadModel

interface DownloadItem : AppInfo2 {
  val totalByte: Long
  val edition: Int
  val storage: Long
  val hasPlay: Boolean
  val minRam: Long
  val downloadType: Int
  val dateLine: Long
  val minSdkVersion: Int
  val maxSdkVersion: Int
  val trId: String?
  val banPhones: List<VirtualDeviceInfo>?
  val downloadModel: DownloadModel?
  val downloadUrl: String
  val downloadPercent: Int
}
