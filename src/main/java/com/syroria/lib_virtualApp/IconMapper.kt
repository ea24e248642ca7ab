/*
 * Turns a loaded icon into a notification icon on the io thread of AppNotifier.applyIcon. A null
 * bitmap, as sent by a failed load, is replaced by the default game picture before PushHelper
 * shapes it.
 */
package com.syroria.lib_virtualApp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.helper.PushHelper
import rx.functions.Func1

internal class IconMapper : Func1<Bitmap?, Bitmap>{
  override fun call(bitmap: Bitmap?): Bitmap {
    return toNotificationIcon(bitmap)
  }

  fun toNotificationIcon(bitmap: Bitmap?): Bitmap {
    val icon: Bitmap?
    if (bitmap == null) {
      icon = BitmapFactory.decodeResource(
        BaseApplication.get().resources,
        com.syroria.lib_widget.R.mipmap.widget_game_default_pic
      )
    } else {
      icon = bitmap
    }
    return PushHelper.getNotificationIcon(icon, 0.2f)
  }

  companion object {
    /**
     * The mapper holds no state, so this one shared instance serves every icon request.
     */
    internal val MAPPER = IconMapper()
  }
}
