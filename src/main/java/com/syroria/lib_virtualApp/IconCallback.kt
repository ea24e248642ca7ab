/*
 * Final step of the notification icon chain: it receives the mapped bitmap on the main thread,
 * stores it on its notification model and pushes that model again, which updates the existing
 * notification.
 */
package com.syroria.lib_virtualApp

import android.graphics.Bitmap
import app.gamedetail.NotificationBuilder
import app.gamedetail.ProgressNotification
import rx.functions.Action1

internal class IconCallback(private val notification: ProgressNotification) :
  Action1<Bitmap?> {

  override fun call(bitmap: Bitmap?) {
    onIconLoaded(bitmap?.let { it })
  }

  fun onIconLoaded(bitmap: Bitmap?) {
    notification.bitmap = bitmap
    NotificationBuilder.get().withModel(notification).push()
  }
}
