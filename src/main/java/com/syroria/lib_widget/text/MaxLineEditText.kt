package com.syroria.lib_widget.text

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet

class MaxLineEditText : AppCompatEditText {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     * @param s 输入框的内容
     * @param start 原内容起始坐标
     * @param before 原内容长度
     * @param count 新内容长度
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        if (maxLines > 0) {
            // Text with this edit's inserted chars removed, e.g. "ab" + "cd" at 2 gives s="abcd",
            // start=2, count=2, sub="ab".
            val sub = StringBuilder(s).delete(start, start + count).toString()
            // Over the limit, the insertion is undone and the cursor goes to the end of the
            // restored text.
            if (lineCount > maxLines) {
                val selectionEnd = sub.length
                setText(sub)
                setSelection(selectionEnd)
            }
        }
    }

}
