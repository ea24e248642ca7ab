package com.syroria.lib_support.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Window adjustments for pages laid out under the status bar.
 */
object WindowHelper {

    /**
     * A window laid out under the status bar is not resized by adjustResize when the soft
     * keyboard shows. This listener does it instead: the page's root view takes the height left
     * visible above the keyboard, and gets its full height back when the keyboard hides.
     * Returns the listener it added, or null when the page has no content view yet.
     */
    @JvmStatic
    fun resolveHeightOnKeyboardShow(activity: Activity): ViewTreeObserver.OnGlobalLayoutListener? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val child: View = content.getChildAt(0) ?: return null
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var usableHeightPrevious = 0

            override fun onGlobalLayout() {
                val rect = Rect()
                child.getWindowVisibleDisplayFrame(rect)
                // the layout starts at the top of the screen, so the usable height ends at the
                // bottom of the visible frame
                val usableHeightNow = rect.bottom
                if (usableHeightNow != usableHeightPrevious) {
                    val fullHeight = child.rootView.height
                    val heightDifference = fullHeight - usableHeightNow
                    val params = child.layoutParams ?: return
                    params.height = if (heightDifference > fullHeight / 4) {
                        fullHeight - heightDifference
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    child.requestLayout()
                    usableHeightPrevious = usableHeightNow
                }
            }
        }
        child.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return listener
    }
}
