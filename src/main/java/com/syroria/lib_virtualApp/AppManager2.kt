/*
 * Declares the game library operations: listing items with or without withdrawn ones, looking them
 * up, updating, deleting and launching them, and registering list-change listeners. init and
 * addAppListChange return VirtualAppManager, so the two calls can be chained.
 */
package com.syroria.lib_virtualApp

import android.app.Activity
import android.content.Context
import app.gamedetail.AppListChangeListener

interface AppManager2 {
  /**
   * 游戏库游戏的获取接口. 正常获取游戏库的
   * 游戏应该调用此接口
   */
  fun getAppList(maxSize: Long): List<AppItem>

  fun getAppListExceptWithDraw(maxSize: Long): List<AppItem>

  fun getAppIdListWithDraw(maxSize: Long): List<Int>


  fun addAppListChange(changeListener: AppListChangeListener): VirtualAppManager


  fun init(context: Context): VirtualAppManager

  fun launchApp(act: Activity, item: DownloadItem)

  fun getAppItem(packageName: String): AppItem?

  fun updateAppItem(game: DownloadItem)

  fun deleteAppItem(context: Context, game: AppItem)

  fun updateWithDrawGame(packageName: String)

  fun launchAppLater(act: Activity, appModel: DownloadItem)

  /**
   * get returns VirtualAppManager.getInstance(), so every caller of AppManager2.get shares that
   * one manager.
   */
  companion object {
    fun get(): AppManager2 {
      return VirtualAppManager.getInstance()
    }
  }
}
