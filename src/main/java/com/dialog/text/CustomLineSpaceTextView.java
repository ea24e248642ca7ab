/*
 * Measures how much blank space the text layout leaves below the last line's glyphs and trims it
 * from the view's measured height. getSpaceExtra reads the last line's bounds and the font descent
 * from the current layout. It therefore gives a useful value only after super.onMeasure has built
 * that layout. onMeasure stores the value and then shrinks the height by it.
 */
package com.dialog.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomLineSpaceTextView extends TextView {

    private int linespaceExtra;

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

    /**
     * 获取文字的行间距，在onMeasure中进行测量
     */
    public int getSpaceExtra() {
        // With no lines the count is 0, so line becomes -1 and the method falls through to return
        // 0.
        int line = getLineCount() - 1;
        if (line >= 0) {
            Layout layout = getLayout();
            // 最后一行的baseline位置
            int baseV = getLineBounds(line, mRect);
            int measePaddingVertical = getMeasuredHeight() - getPaddingTop()
                    - getPaddingBottom();
            int layoutHeight = layout.getHeight();
            // Trims only when the height between the paddings equals the layout's full height; a
            // taller or shorter fixed height returns 0.
            if (measePaddingVertical == layoutHeight) {
                // Example: a line bottom of 120 with baseline 100 and descent 8 gives 120 - (100 +
                // 8) = 12px of spacing.
                int descent = layout.getPaint().getFontMetricsInt().descent;
                // 行间距 = 行底部 - (baseline + 文字的descent)
                return mRect.bottom - (baseV + descent);
            }
        }
        return 0;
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
