/*
 * Wraps one LineSpaceExtraCompatTextView, which must be child 0, and sizes itself to that child's
 * measured size minus its reported space extra. It adds 1.5dp, passed through DensityUtils.dip2px,
 * when the text holds any ImageSpan. onLayout then stretches the child over the container's whole
 * measured area.
 */
package com.syroria.lib_widget.text;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.utils.DensityUtils;

public class LineSpaceExtraContainer extends ViewGroup {

    private int mExtraHeight;

    public LineSpaceExtraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        TextView textView = (TextView) getChildAt(0);
        // The container's own measure specs are passed to the child unchanged, so the child
        // decides the size and the container copies it.
        textView.measure(widthMeasureSpec, heightMeasureSpec);

        LineSpaceExtraCompatTextView compatView = (LineSpaceExtraCompatTextView) textView;
        int spaceExtra = compatView.getSpaceExtra();

        CharSequence text = textView.getText();
        if(text instanceof Spanned) {
            // The value is reset only for Spanned text; plain text keeps the value from the
            // previous measure.
            mExtraHeight = 0;
            Spanned spanned = (Spanned) text;
            int length = text.length();
            ImageSpan[] imageSpans = spanned.getSpans(0, length, ImageSpan.class);
            int imageSpanLength = imageSpans.length;
            if(imageSpanLength > 0) {
                mExtraHeight = DensityUtils.dip2px(getContext(), 1.5f);
            }
        }

        setMeasuredDimension(textView.getMeasuredWidth(), textView.getMeasuredHeight() - spaceExtra + mExtraHeight);

        // When extra height was added, the parent's padding is set again using the parent's left,
        // top and bottom padding and this container's right padding.
        if(mExtraHeight > 0) {
            ViewGroup parent = (ViewGroup) getParent();
            int left = parent.getPaddingLeft();
            int top = parent.getPaddingTop();
            int right = getPaddingRight();
            int bottom = parent.getPaddingBottom();
            parent.setPadding(left, top, right, bottom);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        child.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
