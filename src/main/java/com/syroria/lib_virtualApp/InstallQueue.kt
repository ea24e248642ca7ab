package com.syroria.lib_virtualApp

interface InstallQueue {
  /***
   * 检查是否正在安装
   */
  fun checkIsInstalling(item: AppItem?): Boolean

  fun addInstallItem(item: AppItem?)

  companion object {
    // Always delegates to the VirtualAppSilenceInstallHelper singleton. Both methods accept a null item.
    fun get(): InstallQueue {
      return VirtualAppSilenceInstallHelper.instance
    }
  }
}
