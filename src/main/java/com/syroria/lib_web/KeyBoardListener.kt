package com.syroria.lib_web

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Keeps the page's content above the soft keyboard: while the keyboard covers part of the window,
 * the content's height shrinks to the part still visible.
 */
class KeyBoardListener(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    private val content: View? = (activity.findViewById<View>(android.R.id.content) as ViewGroup?)?.getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        content?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val view = content ?: return
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val usableHeight = rect.bottom - rect.top
        if (usableHeight == usableHeightPrevious || usableHeight <= 0) {
            return
        }
        val fullHeight = view.rootView.height
        val params = view.layoutParams ?: return
        params.height = if (fullHeight - usableHeight > fullHeight / 4) usableHeight else FrameLayout.LayoutParams.MATCH_PARENT
        view.requestLayout()
        usableHeightPrevious = usableHeight
    }

    /**
     * Gives the content its full height again (after a screen that covered the keyboard returns).
     */
    fun reset() {
        val params = content?.layoutParams ?: return
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        usableHeightPrevious = 0
        content.requestLayout()
    }

    fun onDestroy() {
        content?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
