package com.syroria.lib_widget.text

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet

class MaxLineEditText : AppCompatEditText {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // The text as it stood after the last change within the limit; a change past it restores this.
    private var keptText: String? = null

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
            // The kept text, else (none kept yet) the text with this edit's inserted chars removed,
            // e.g. "ab" + "cd" at 2 gives s="abcd", start=2, count=2, sub="ab".
            val sub = keptText ?: StringBuilder(s).delete(start, start + count).toString()
            // Over the limit, the edit is undone (text it replaced included) and the cursor goes to
            // the end of the restored text.
            if (lineCount > maxLines) {
                val selectionEnd = sub.length
                keptText = null
                setText(sub)
                setSelection(selectionEnd)
                return
            }
        }
        keptText = s.toString()
    }

}
