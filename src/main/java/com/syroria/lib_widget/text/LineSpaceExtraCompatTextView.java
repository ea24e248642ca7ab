/*
 * Trims the extra line spacing that TextView leaves below the last line from the view's measured
 * height. getSpaceExtra derives that gap from the last line's bounds and font descent, and
 * onMeasure subtracts it right after the normal measure.
 */
package com.syroria.lib_widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.syroria.lib_widget.BaseTextView;

public class LineSpaceExtraCompatTextView extends BaseTextView {

    private Rect mRect = new Rect();
    private int cachedSpaceExtra;

    public LineSpaceExtraCompatTextView(Context context) {
        this(context, null);
    }

    public LineSpaceExtraCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSpaceExtraCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getSpaceExtra() {

        int lineCount = getLineCount();
        int index = lineCount - 1;

        if(index >= 0) {
            Layout layout = getLayout();
            int baseline = getLineBounds(index, mRect);
            int measuredHeight = getMeasuredHeight();

            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            int layoutHeight = layout.getHeight();

            // The gap is derived only when the content area exactly fits the layout, e.g. measured
            // height 120 with padding 10 and 10 over a layout of 100. A taller view, such as one
            // with an exact size or a minimum height, returns 0, as does text with no lines.
            int delta = (measuredHeight - paddingTop - paddingBottom) - layoutHeight;
            if(delta == 0) {

                Paint paint = layout.getPaint();
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int descent = fontMetricsInt.descent;

                // Distance from the last line's descent to the bottom of its bounds, which is the
                // spacing added under that line.
                int height = mRect.bottom - (baseline + descent);
                return height;
            }
        }

        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        cachedSpaceExtra = getSpaceExtra();
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getSpaceExtra());
    }
}
