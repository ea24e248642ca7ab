/*
 * A RecyclerView that rejects every touch: dispatchTouchEvent always returns false, so neither its
 * rows nor its own scrolling receive events.
 */
package com.syroria.lib_widget.recycleView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

class NoEventRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
    , defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
