/*
 * Cuts text to a set number of lines (3 unless changed) and ends the last kept line with "... ",
 * telling an EclipseCallback whether anything was cut. setEclipseText shows the full text first
 * and builds a Runnable that lays the text out in a DynamicLayout at the available width. The
 * Runnable runs at once if the view already has a measured width; otherwise onMeasure runs it once
 * after the next measure and clears it. The same pass records how much room the last laid-out line
 * leaves and whether the text went past the limit, and the query methods read these back.
 */
package com.syroria.lib_widget.text;

import android.content.Context;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.framework.utils.DensityUtils;

/**
 * eclipse that text view can show with exactly line ,
 * for example : The quick brown fox
 * if you want to show two line
 * that just show
 * "The quick "
 * "brown... "
 */
public class EclipseTextView extends LineSpaceExtraCompatTextView {
    CharSequence displayText;    // display
    private boolean eclipsing;         // is setting the text
    CharSequence mMessage;      // the whole message need display
    int lastLineWidth; // 当最后一行刚好是全行的时候 回数据为负数
    private Runnable pendingRunnable = null;
    /**
     * A non-zero value replaces the measured content width as the layout width. The override does
     * not call super, so TextView's own maximum width is not set.
     */
    private int mMaxWidth = 0;
    private int eclipseLine = 3;
    /**
     * Room kept beside the ellipsis. It is passed through DensityUtils.dip2px and then added to
     * the measured width of the trimmed line.
     */
    private float eclipsePadding = 21;
    private boolean moreThanEclipseLine = false;

    public EclipseTextView(Context context) {
        super(context);
    }

    public EclipseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setEclipseLine(int eclipseLine) {
        this.eclipseLine = eclipseLine;
    }

    public void setEclipsePadding(float eclipsePadding) {
        this.eclipsePadding = eclipsePadding;
    }

    public float getEclipsePadding(){
        return eclipsePadding;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // handle the delayed operation
        if (pendingRunnable != null) {
            pendingRunnable.run();
            pendingRunnable = null;
        }
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public void setEclipseText(CharSequence text, final EclipseCallback callback) {
        final CharSequence textStr = text;
        // eclipsing stays true from here until the Runnable finishes, which may be during a later
        // measure pass.
        eclipsing = true;
        mMessage = text;
        displayText = text;
        setText(text);


        final Runnable r = new Runnable() {
            @Override
            public void run() {
                int etl = eclipseLine;
                int tpl;
                int end;
                int maxWidth;
                TextPaint tp;

                tpl = DensityUtils.dip2px(
                        getContext(), eclipsePadding);
                if (mMaxWidth == 0) {
                    maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                } else {
                    maxWidth = mMaxWidth;
                }
                tp = getPaint();
                DynamicLayout dl = new DynamicLayout(displayText, tp, maxWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

                int lineCount = dl.getLineCount();

                // 计算当前textview 最后一行的宽度
                int last_line_num = lineCount - 1;
                int lastLineEnd = dl.getLineEnd(last_line_num);
                int lastLineStart = dl.getLineStart(last_line_num);
                String lastLine = mMessage.subSequence(lastLineStart, lastLineEnd).toString();
                // Layout width minus the last line's text width, rounded to the nearest pixel.
                // isLastLineRemainMoreThan compares its argument against this value.
                lastLineWidth = dl.getWidth() - (int) (EclipseTextView.this.getPaint().measureText(lastLine) + 0.5);

                if (lineCount > etl) {
                    moreThanEclipseLine = true;
                    end = dl.getLineEnd(etl - 1);

                    int lls = dl.getLineStart(etl - 1);
                    CharSequence lineStr = displayText.subSequence(lls, end);
                    // Drops one character at a time from the end of the last kept line until that
                    // line plus "... " plus the padding fits maxWidth and the line no longer ends
                    // in a newline. It stops at the line start, which leaves an empty last line.
                    while (end > lls
                            && (tp.measureText(lineStr + "... ") + tpl > maxWidth
                            || lineStr.charAt(lineStr.length() - 1) == '\n')) {
                        --end;
                        lineStr = displayText.subSequence(lls, end);
                    }
                    displayText = displayText.subSequence(0, end);
                    // SpannableStringBuilder.subSequence returns another SpannableStringBuilder,
                    // so appending to it keeps its spans. Any other CharSequence becomes a String
                    // here and loses its spans.
                    if (displayText instanceof SpannableStringBuilder) {
                        ((SpannableStringBuilder) displayText).append("... ");
                    } else {
                        displayText = displayText + "... ";
                    }

                    setText(displayText);
                    setVisibility(View.VISIBLE);
                    callback.isShowMoreIcon(true);
                } else {
                    moreThanEclipseLine = false;
                    // Text within the limit is restored from the original argument rather than
                    // from displayText.
                    setText(textStr);
                    callback.isShowMoreIcon(false);
                }

                eclipsing = false;
            }
        };

        if (getMeasuredWidth() == 0) {
            // width not measured yet, run after the next measure
            pendingRunnable = r;
        } else {
            r.run();
        }
    }

    // 检测当前最后一行是否还能显示一个最少字
    public boolean isLastLineRemainMoreThan(int textSize){
        return lastLineWidth>textSize;
    }

    public boolean isMoreThanEclipseLine(){
        return moreThanEclipseLine;
    }

    public boolean isEclipsing() {
        return eclipsing;
    }

    public interface EclipseCallback {
        void isShowMoreIcon(boolean moreIcon);
    }
}
