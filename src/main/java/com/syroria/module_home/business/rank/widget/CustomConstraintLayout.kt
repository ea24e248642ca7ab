/*
 * Routes every touch by its vertical position instead of normal child dispatch. It needs at least
 * two children and heights set through the setters, and it always consumes the event. Touches
 * above passThroughHeight go to child 0. Touches below toolBarHeight go to child 1, and anything
 * else is dropped. Children receive the event in this layout's coordinates.
 */
package com.syroria.module_home.business.rank.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.MotionEvent

class CustomConstraintLayout : ConstraintLayout {
    private var passThroughHeight = 0
    private var toolBarHeight = 0
    private var touchDownY = 0f

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Remembers where the gesture began so later moves can be judged by their origin.
            touchDownY = ev.y
        }
        if (ev.y < passThroughHeight) {
            getChildAt(0).dispatchTouchEvent(ev)
        } else {
            // With passThroughHeight 300 and toolBarHeight 100, a drag that starts at y 200 goes
            // to child 0. Its moves at y 400 are then dropped, because touchDownY 200 is not above
            // 300.
            if (ev.y > toolBarHeight && (ev.action != MotionEvent.ACTION_MOVE || touchDownY > passThroughHeight)) {
                getChildAt(1).dispatchTouchEvent(ev)
            }
        }
        return true
    }

    fun setPassThroughHeight(passThroughHeight: Int) {
        this.passThroughHeight = passThroughHeight
    }

    fun setToolBarHeight(toolBarHeight: Int) {
        this.toolBarHeight = toolBarHeight
    }

}
