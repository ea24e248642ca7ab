/*
 * Sizes itself to a single CustomLineSpaceTextView child, trimming the child's spare bottom line
 * spacing and adding a small allowance when the text holds ImageSpans. onMeasure measures the
 * child with the same specs before reading it, and may copy its own right padding onto its parent.
 * onLayout then stretches the child over the whole measured area.
 */
package com.syroria.lib_dialog.text;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gamedetail.DensityHelper;

/**
 * description： 自定义TextView行间距使，但处理图片样式标签时控制包围图片文本高度可能会出现显示不全的问题
 * <p>
 * 可在外层添加ViewGroup，内部添加自定义TextView控制高度，并设置PaddingRight增加宽度，
 * 若需处理图片样式标签，需增加父容器的PaddingRight
 */
public class CustomLineSpaceContainer extends ViewGroup {
    private int imageSpacing;

    public CustomLineSpaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 必须确保所有子View都进行了measure工作，代码如下：
        TextView child = (TextView) getChildAt(0);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        // The first child must be a CustomLineSpaceTextView or this cast throws; the value is
        // whatever getSpaceExtra reports against the height the child has just measured.
        int linespaceExtra = ((CustomLineSpaceTextView) child).getSpaceExtra();

        //处理可能的图片span
        CharSequence text = child.getText();
        // When the text is not Spanned, imageSpacing is 0.
        imageSpacing = 0;
        if (text instanceof Spanned) {
            Spanned span = (Spanned) text;
            ImageSpan[] spans = span.getSpans(0, text.length(), ImageSpan.class);
            imageSpacing = spans.length > 0 ? DensityHelper.dip2px(getContext(), 1.5f) : 0;
        }
        // Example: child height 120, extra 12 and one ImageSpan giving imageSpacing 3 yield a
        // measured height of 111.
        setMeasuredDimension(child.getMeasuredWidth(), child.getMeasuredHeight() - linespaceExtra + imageSpacing);

        if (imageSpacing > 0) {
            // The parent must be a ViewGroup; only its right padding changes, and it takes this
            // container's own right padding.
            ViewGroup parent = (ViewGroup) getParent();
            parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(), getPaddingRight(), parent.getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        getChildAt(0).layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
