package com.syroria.lib_virtualApp

interface InstallQueue {
  /***
   * 检查是否正在安装
   */
  fun checkIsInstalling(item: AppItem?): Boolean

  fun addInstallItem(item: AppItem?)

  companion object {
    // Always delegates to the InstallQueueProvider singleton. Both methods accept a null item.
    operator fun get(): InstallQueue {
      return InstallQueueProvider.getInstance()
    }
  }
}
