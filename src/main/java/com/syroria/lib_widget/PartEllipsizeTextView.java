/*
 * Shows a prefix, body and suffix as one line and, when they do not fit, shortens only the body
 * and adds "..." after it. setText stores the three parts and shows their plain concatenation.
 * Each later measure pass then checks whether the body fits and, if it does not, replaces the text
 * with the shortened version.
 */
package com.syroria.lib_widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

/**
 * 可以部分省略的TextView.
 */
public class PartEllipsizeTextView extends android.support.v7.widget.AppCompatTextView {
    private static final String ELLIPSIS = "...";

    private CharSequence prefix;
    private CharSequence body;
    private CharSequence suffix;

    public PartEllipsizeTextView(Context context) {
        super(context);
    }

    public PartEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Paint paint = getPaint();
        if (paint == null) {
            return;
        }

        // Without the parts from the three-argument setText, the view acts as a normal text view;
        // prefix is not checked and must not be null once body and suffix are set.
        if (body == null || suffix == null) {
            return;
        }
        // 可用于显示的宽度.
        float availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() -
                paint.measureText(prefix.toString()) -
                paint.measureText(suffix.toString());
        if (paint.measureText(body.toString()) < availableWidth) {
            return;
        }

        // 计算省略号需要的宽度.
        float ellipsisWidth = paint.measureText(ELLIPSIS);

        // Tries ever shorter leading parts. For a 10-character body the first end is 7. If none
        // fits, the text set by setText is left as it is.
        boolean fitted = false;
        // The pre-decrement runs before the first test, so end starts at body.length() - 3 and the
        // search stops at a one-character part.
        for (int end = body.length() - 2; --end > 0; ) {
            CharSequence part = body.subSequence(0, end);
            float width = paint.measureText(part.toString());
            if (width + ellipsisWidth < availableWidth) {
                // The stored body is replaced by the shortened part. The original body is
                // therefore gone, and a later, wider measure will not bring it back unless the
                // parts are set again.
                body = part;
                fitted = true;
                break;
            }
        }
        if (!fitted) {
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prefix)
                .append(body)
                .append(ELLIPSIS)
                .append(suffix);
        // Changing the text causes a new layout. On that next measure the shortened body fits
        // without the ellipsis, so the method returns early and does not shorten again.
        setText(ssb);
    }

    public void setText(CharSequence prefix, CharSequence body, CharSequence suffix) {
        this.prefix = prefix;
        this.body = body;
        this.suffix = suffix;
        setText(prefix.toString()+body+suffix);
    }
}
