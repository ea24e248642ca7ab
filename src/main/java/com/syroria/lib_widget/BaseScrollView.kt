/*
 * Scroll container that fills its viewport, never over-scrolls, hides its vertical scrollbar and,
 * when maxHeight is set, grows with its content only up to that height.
 */
package com.syroria.lib_widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class BaseScrollView : ScrollView {
     private var mMaxHeight = 0

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.BaseScrollView)
        mMaxHeight = arr.getLayoutDimension(R.styleable.BaseScrollView_maxHeight, mMaxHeight)
        arr.recycle()
        isFillViewport = true
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // A positive maxHeight replaces the parent's height spec with AT_MOST: at 300 px, 500 px
        // of content gives a 300 px scrolling view and 200 px gives 200 px.
        if (mMaxHeight > 0) {
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
