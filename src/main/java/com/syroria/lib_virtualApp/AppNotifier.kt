/*
 * Keeps one progress notification per package for virtual-app downloads. init clears old
 * notifications and subscribes to app-list events, and onAppAdd then subscribes to that app's
 * status callbacks. All updates go through pushNotification, whose package-keyed map lets later
 * pushes reuse the same notification id, or through cancelNotification, which drops the entry. A
 * new notification starts an async icon load: IconTarget calls applyIcon, IconMapper shapes the
 * bitmap on an io thread, and IconCallback re-pushes the notification on the main thread.
 */
package com.syroria.lib_virtualApp

import android.app.Notification
import android.graphics.Bitmap
import app.gamedetail.AppListChangeListener
import app.gamedetail.AppModel
import app.gamedetail.AppStatusListener
import app.gamedetail.NotificationBuilder
import app.gamedetail.NotificationHelper
import app.gamedetail.ProgressNotification
import app.gamedetail.AppManager2 as VirtualAppService
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.framework.utils.DateUtils
import java.util.concurrent.ConcurrentHashMap
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal object AppNotifier : AppListChangeListener, AppStatusListener {
  /**
   * This value is shared by every package, so the one-second throttle limits progress pushes
   * across all packages together rather than per package.
   */
  private var lastNotifyTime: Long = 0
  /**
   * The map is created lazily in pushNotification, and while it is null cancelNotification has
   * nothing to cancel.
   */
  private var notifications: ConcurrentHashMap<String, ProgressNotification>? = null
  private val virtualAppService: VirtualAppService =
    BaseApplication.getService("virtualApp") as VirtualAppService

  fun init() {
    // 每次打开首先取消之前所有的通知
    NotificationHelper.getInstance().cancelAll()
    virtualAppService.addAppListChangeListener(this)
  }

  override fun onStatusChange(packageName: String, status: Int, progress: Int) {
    when (status) {
      // Only status 1 is handled here. Because lastNotifyTime starts at 0, the first update always
      // passes. For example, with updates at t, t+400 and t+1100 ms, only the first and the last
      // are pushed.
      1 -> {
        // 每秒最多刷新一次进度通知
        if (lastNotifyTime == 0L
          || System.currentTimeMillis() - lastNotifyTime > 1000
        ) {
          lastNotifyTime = System.currentTimeMillis()
          pushNotification(progress, packageName, status)
        }
      }

    }

  }

  /**
   * Synchronized so that the lazy map creation and the lookup-then-insert run as one step;
   * otherwise two threads could create two notifications with different ids for one package.
   */
  @Synchronized
  private fun pushNotification(progress: Int, packageName: String, status: Int) {
    if (notifications == null) {
      notifications = ConcurrentHashMap()
    }
    val appItem = VirtualAppManager.getInstance().getAppItem(packageName)
    val notification: ProgressNotification
    val existing = notifications!![packageName]
    if (existing != null) {
      notification = existing
      applyProgress(status, progress, notification)
      NotificationBuilder.get().withModel(notification).push()
    } else {
      notification = ProgressNotification()
      // getAppItem must find the package, because a null item throws NullPointerException here
      // before anything is stored.
      notification.title = appItem!!.appName
      notification.packageName = packageName
      notification.totalProgress = 100
      notification.notificationId = DateUtils.generateIdByTime()
      applyProgress(status, progress, notification)
      notifications!![packageName] = notification
      NotificationBuilder.get().withModel(notification).push()
      ImageLoader.getInstance().getBitmap(appItem.iconPathUrl, IconTarget(notification))
    }

  }

  private fun applyProgress(
    status: Int,
    progress: Int,
    notification: ProgressNotification
  ) {
    notification.status = status
    notification.currentProgress = progress
    val flag: Int
    // Status 4 produces an auto-cancelling notification with the completion text. Every other
    // status stays ongoing and unclearable and shows the progress as text, for example 37 as
    // "37%".
    if (status == 4) {
      flag = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
      notification.content = (
        BaseApplication.get().getString(R.string.download_complete)
      )
    } else {
      flag = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR or
          Notification.FLAG_ONLY_ALERT_ONCE
      notification.content = "$progress%"
    }
    notification.flag = flag
    notification.time = System.currentTimeMillis()
  }

  internal fun applyIcon(bitmap: Bitmap?, notification: ProgressNotification) {
    rx.Observable.just(bitmap)
      .observeOn(Schedulers.io())
      .map(IconMapper.MAPPER)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(IconCallback(notification))
  }

  private fun cancelNotification(packageName: String) {
    if (notifications == null) {
      return
    }
    val notification = notifications!![packageName] ?: return
    val notificationId = notification.notificationId
    val ok = NotificationHelper.getInstance().cancel(notificationId)
    // The entry is removed only when the cancel succeeds; otherwise it stays, and the next push
    // reuses its id.
    if (ok) {
      notifications!!.remove(packageName)
    }
  }

  override fun onAppAdd(appModel: AppModel?) {
    if (appModel == null) return
    pushNotification(
      0,
      appModel.packageName,
      1
    )
    // This registers the notifier for that app's status callbacks, which arrive in onStatusChange.
    appModel.addListener(this)
  }

  override fun onAppRemove(appModel: AppModel?) {
    if (appModel == null) return
    cancelNotification(appModel.packageName)
  }

  override fun onAppStart(appModel: AppModel?) {
    if (appModel == null) return
    cancelNotification(appModel.packageName)
  }

  override fun onAppDownloadSuc(appModel: AppModel?) {
    if (appModel == null) return
    pushNotification(
      0,
      appModel.packageName,
      4
    )
  }

  override fun onAppStatusChange(appModel: AppModel?) {
    if (appModel == null) return
    // Status 1 re-pushes the notification at 0%, status 4 leaves the completion notification in
    // place, and any other status cancels it.
    if (appModel.status == 1)
      pushNotification(
        0,
        appModel.packageName,
        1
      )
    else if (appModel.status != 4) {
      cancelNotification(appModel.packageName)
    }
  }



}
