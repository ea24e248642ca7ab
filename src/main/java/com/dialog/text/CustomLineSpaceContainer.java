/*
 * Sizes its one CustomLineSpaceTextView child so that the blank space under the text's last line
 * is cut off, then adds a small gap back when the text holds inline images. onMeasure measures the
 * child, asks it for that trailing space and sets this container's size from it. onLayout places
 * the child at the origin with the container's measured size.
 */
package com.dialog.text;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gamedetail.DipUtils;

public class CustomLineSpaceContainer extends ViewGroup {

    private int imageSpanPadding;

    public CustomLineSpaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextView textView = (TextView) getChildAt(0);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        int spaceExtra = ((CustomLineSpaceTextView) textView).getSpaceExtra();

        // 行内图片所占有的空间
        CharSequence text = textView.getText();
        imageSpanPadding = 0;
        if (text instanceof Spanned) {
            ImageSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
            // One ImageSpan or many gives the same 1.5dp gap, and text with no images leaves it at
            // zero.
            imageSpanPadding = spans.length > 0 ? DipUtils.dip2px(getContext(), 1.5f) : 0;
        }
        // Example: a child measured 100px tall with 8px of trailing space, plus an image whose gap
        // comes to 3px, gives a height of 100 - 8 + 3 = 95px.
        setMeasuredDimension(textView.getMeasuredWidth(),
                textView.getMeasuredHeight() - spaceExtra + imageSpanPadding);

        if (imageSpanPadding > 0) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.setPadding(parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    getPaddingRight(),
                    parent.getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        TextView textView = (TextView) getChildAt(0);
        textView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

}
