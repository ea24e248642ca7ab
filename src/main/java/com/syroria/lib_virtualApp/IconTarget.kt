/*
 * Acts as the Glide target for a notification's icon load, passing the result to
 * AppNotifier.applyIcon in both outcomes.
 */
package com.syroria.lib_virtualApp

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.gamedetail.ProgressNotification
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class IconTarget(private val notification: ProgressNotification) :
  SimpleTarget<Bitmap>() {
  override fun onLoadFailed(errorDrawable: Drawable?) {
    super.onLoadFailed(errorDrawable)
    // On failure, null is passed, so IconMapper substitutes the default game picture and the
    // notification still gets an icon.
    AppNotifier.applyIcon(null, notification)
  }

  override fun onResourceReady(bitmap: Bitmap?, transition: Transition<in Bitmap>?) {
    AppNotifier.applyIcon(bitmap, notification)
  }
}
