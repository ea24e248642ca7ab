/*
 * An EditText that shows a 17dp delete icon at its right edge while it holds text and clears the
 * text when a touch is released over that icon. Text changes and focus changes both go through
 * setClearIconVisible, which sizes the icon and sets it as the right compound drawable or removes
 * it. onTouchEvent then hit-tests against whatever drawable sits in that right slot.
 */
package com.syroria.lib_widget.text

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet
import android.view.MotionEvent
import com.syroria.lib_widget.R
import com.framework.utils.DensityUtils

class ClearableEditText : AppCompatEditText {

    /**
     * Stays loaded while hidden; hiding only takes it out of the compound drawables.
     */
    private var clearIcon: Drawable? = null //清除图标

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 加载清除图标
     */
    private fun init() {
        clearIcon = resources.getDrawable(R.drawable.search_delete)
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     * @param s 输入框的内容
     * @param start 原内容起始坐标
     * @param before 原内容长度
     * @param count 新内容长度
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        if (s.length > 0) {
            setClearIconVisible(true)
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 当ClearableEditText焦点发生变化的时候，文本框长度大于0的时候，就会有删除图标出现
     */
    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        setClearIconVisible(length() > 0)
    }

    /**
     * 点击右侧删除图标时清空输入框内容
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val drawable = compoundDrawables[2]
                // Only x is tested, measured from width minus paddingRight. For example, width
                // 300px, paddingRight 20 and an icon 51px wide clear on a release at x from 229 to
                // 280, at any height; super still handles the event afterwards.
                if (drawable != null && (event.x <= width - paddingRight) && (event.x >= (width - paddingRight - drawable.bounds.width())))
                    setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 图标右边的padding，在原有基础上额外增加10dp
     */
    override fun getCompoundPaddingRight(): Int {
        // Added on every call, so text layout and the right drawable's placement both use the
        // widened padding.
        return super.getCompoundPaddingRight() + DensityUtils.dip2px(context, 10f)
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private fun setClearIconVisible(visible: Boolean) {
        // Bounds are set on each call because setCompoundDrawables draws with the bounds already
        // on the drawable, not its intrinsic size.
        clearIcon?.setBounds(0, 0, DensityUtils.dip2px(context, 17f), DensityUtils.dip2px(context, 17f))
        setCompoundDrawables(null, null, if (visible) clearIcon else null, null)
    }


    companion object {

        private val MODE_ONE = 1
        private val MODE_TWO = 2
        private val MODE_THREE = 3
        private val MODE_NONE = 0
    }

}
