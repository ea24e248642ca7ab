/*
 * Measures like a TextView, then removes from the measured height the gap below the last line's
 * font descent, such as added line spacing. getSpaceExtra computes that gap from the laid-out last
 * line, onMeasure stores and subtracts it, and CustomLineSpaceContainer reads it again.
 */
package com.syroria.lib_dialog.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * description： 自定义TextView行间距，默认样式时，带换行的文本，测量高度显示不全问题
 */
public class CustomLineSpaceTextView extends TextView {

    //文本底部行间距
    private int linespaceExtra;

    /**
     * Reused by each getSpaceExtra call to receive the last line's bounds.
     */
    private Rect mRect = new Rect();

    public CustomLineSpaceTextView(Context context) {
        this(context, null);
    }

    public CustomLineSpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLineSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getSpaceExtra() {
        //Layout下才能计算出对应文字的不同高度，否则都是差不多的高度
        int lineCount = getLineCount() - 1;
        int a = 0;
        // getLineCount is 0 with no layout, which makes lineCount -1, so the result stays 0.
        if (lineCount >= 0) {
            Layout layout = getLayout();
            int baseline = getLineBounds(lineCount, mRect);
            // The gap is only computed while the content height equals the layout height; once
            // onMeasure has trimmed a nonzero gap this fails and 0 is returned. Example: bottom
            // 120, baseline 100, descent 8 gives 12.
            if (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() == layout.getHeight()) {
                a = mRect.bottom - (baseline + layout.getPaint().getFontMetricsInt().descent);
            }
        }
        return a;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        linespaceExtra = getSpaceExtra();

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight()
                - getSpaceExtra());
    }

    public int getLinespaceExtra() {
        return linespaceExtra;
    }

    public void setLinespaceExtra(int linespaceExtra) {
        this.linespaceExtra = linespaceExtra;
    }
}
