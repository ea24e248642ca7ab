/*
 * Shows toasts through ToastCompat. A missing context or a destroyed activity context is replaced
 * with the application context. Empty text and a resource id of 0 are ignored.
 */
package com.syroria.lib_utils.utils

import android.content.Context
import android.text.TextUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider

class ToastUtils {
    companion object{
        /**
         * The default context is read from ApplicationProvider at each call, not once.
         */
        fun showToast(
            content: String?,
            contextTemp: Context? = ApplicationProvider.get().application,
            duration: Int = 0
        ) {
            var context = contextTemp
            if (!TextUtils.isEmpty(content)) {
                if (context == null) {
                    context = ApplicationProvider.get().application
                } else if (
                    ActivityUtils.isDestroy(context)
                ) {
                    context = ApplicationProvider.get().application
                }
                ToastCompat.makeText(context, content, duration).show()
            }
        }

        fun showToast(
            contentResId: Int,
            contextTemp: Context? = ApplicationProvider.get().application,
            duration: Int = 0
        ) {
            if (contentResId != 0) {
                // The string is resolved through the application context, whatever context the
                // caller passed.
                val contentResource = ApplicationProvider.get().application.getString(contentResId)
                showToast(contentResource, contextTemp, duration)
            }
        }
    }
}
