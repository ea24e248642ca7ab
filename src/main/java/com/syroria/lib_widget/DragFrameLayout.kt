/*
 * Lets the user drag a child around a FrameLayout through a ViewDragHelper whose callback forwards
 * every hook to open methods, so subclasses change the drag rules by overriding them. The helper
 * decides interception and sees every touch; touches inside the first child also go to the
 * abstract processTouchEvent. By default a child stays pinned to the right edge and moves only
 * vertically, between the status bar and the bottom. computeScroll drives any settle animation
 * started on the helper.
 */
package com.syroria.lib_widget

import android.content.Context
import android.graphics.Rect
import android.support.v4.view.ViewCompat
import android.support.v4.widget.ViewDragHelper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syroria.lib_utils.utils.StatusBarHelper

abstract class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)  {

    /**
     * First child, set once in onFinishInflate; while null, every touch counts as inside it.
     */
    private var mView: View? = null
    /**
     * Each callback only delegates, so overriding the open methods below is the single place to
     * change drag behaviour.
     */
    private val mViewDragHelper: ViewDragHelper = ViewDragHelper.create(this, object :
        ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return this@DragFrameLayout.tryCaptureView(child, pointerId)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return this@DragFrameLayout.clampViewPositionVertical(child, top, dy)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return this@DragFrameLayout.clampViewPositionHorizontal(child, left, dx)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return this@DragFrameLayout.getViewHorizontalDragRange(child)
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return this@DragFrameLayout.getViewVerticalDragRange(child)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            this@DragFrameLayout.onViewReleased(releasedChild, xvel, yvel)
        }
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            this@DragFrameLayout.onViewPositionChanged(changedView, left, top, dx, dy)
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return mViewDragHelper.shouldInterceptTouchEvent(ev) // 调用ViewDragHelper的shouldInterceptTouchEvent(ev)判断事件是否拦截
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val t = mView
        // True when the touch falls inside the first child's hit rect (its bounds in this layout,
        // as the touch's coordinates are), or when there is no child.
        val isDown = t?.run {
            val rect = Rect()
            getHitRect(rect)
            rect.contains(event.x.toInt(), event.y.toInt())
        } ?: true
        // The helper sees every event before the branch below.
        mViewDragHelper.processTouchEvent(event) // 调用ViewDragHelper的processTouchEvent(event)分发触摸事件
        if (isDown) {
            processTouchEvent(event)
            // Consumed, so the rest of the gesture reaches the helper even when the child is not clickable.
            return true
        }
        // Touches outside the child are consumed as well, so the layout keeps receiving the whole
        // gesture.
        return true
    }

    abstract fun processTouchEvent(event: MotionEvent)

    open fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return true // 允许捕获任意子View
    }

    /**
     * Keeps top between the status bar height and the parent height minus the child height: with
     * 60, 1920 and 200, top 30 becomes 60 and 1800 becomes 1720. If the child is too tall for that
     * range, the lower bound check wins last.
     */
    open fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        var top = top
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(context)
        if (top < statusBarHeight) {
            top = statusBarHeight
        }
        if (top > measuredHeight - child.measuredHeight) {
            top = measuredHeight - child.measuredHeight
        }
        return top // 限制垂直滑动的临界值（上下滑动时调用）
    }

    open fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // Ignores the proposed left, so horizontal drags never move the child: 1080 minus 200
        // always gives 880.
        return measuredWidth - child.measuredWidth // 限制水平滑动的临界值（左右滑动时调用）
    }

    open fun getViewHorizontalDragRange(child: View): Int {
        // A non-zero range lets ViewDragHelper count motion on this axis toward its touch slop
        // when capturing a child.
        return 1
    }

    open fun getViewVerticalDragRange(child: View): Int {
        return 1
    }

    open fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {}
    open fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {}

    override fun computeScroll() {
        // Each frame advances the settle and posts another frame until it finishes.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            mView = getChildAt(0)
        }
    }
}
