/*
 * Emboldens text by stroking the glyph outlines, or by switching to the paint's fake-bold flag,
 * and can optionally re-wrap its text at character boundaries to fit the view's width. The
 * emboldening level comes from the `bold` attribute or from setBold, and onDraw applies it on each
 * draw. When auto-split is on, onMeasure rewrites the text with explicit newlines, but only once
 * the view already has a size.
 */
package com.syroria.lib_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.gamedetail.FontColorDetector;

public class BaseTextView extends android.support.v7.widget.AppCompatTextView {
    /**
     * Marker value meaning "use Paint's fake-bold flag" instead of a stroke; the other constants
     * are fractions of the text size used as stroke width.
     */
    public static final float FAKE = -1;
    public static final float BOLD = 0.01f;
    public static final float BOLDER = 0.015f;
    public static final float BOLDEST = 0.02f;
    float boldAmount = 0;
    private boolean autoSplit = false;

    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTextView);
        // Attribute values 1, 2 and 3 map to the three stroke fractions and 4 maps to FAKE; 0 or
        // any other value leaves boldAmount at 0, meaning no emboldening.
        int boldType = a.getInt(R.styleable.BaseTextView_bold, 0);
        if (boldType != 0) {
            if (boldType == 4) {
                boldAmount = FAKE;
            } else if (boldType == 1) {
                boldAmount = BOLD;
            } else if (boldType == 2) {
                boldAmount = BOLDER;
            } else if (boldType == 3) {
                boldAmount = BOLDEST;
            }
        }
        a.recycle();
    }

    public void clearBold() {
        // Resets every setting onDraw may have changed, so lowering or clearing the bold amount
        // takes effect on the next draw.
        getPaint().setFakeBoldText(false);
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setStrokeWidth(0);
    }

    public void setBold(float amount) {
        boldAmount = amount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clearBold();
        // A value of 0, or a negative value other than FAKE, draws plain text.
        if (this.boldAmount > 0) {
            // The stroke is only added when the detector reports isDefaultColor(); otherwise the
            // text is drawn unstroked even though a bold amount is set.
            if (FontColorDetector.getInstance(getContext().getApplicationContext()).isDefaultColor()) {
                getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                float density = getContext().getResources().getDisplayMetrics().density;
                // The stroke scales with text size and with the square root of density over 3. For
                // example, a 42px text size with BOLD at density 3 gives 42 × 0.01 × 1 = 0.42px.
                getPaint().setStrokeWidth((float) (getTextSize() * boldAmount*Math.sqrt(density/3)));
            }
        } else if(this.boldAmount == FAKE) {
            getPaint().setFakeBoldText(true);
        }
        super.onDraw(canvas);
    }

    public void setAutoSplitEnabled(boolean autoSplit) {
        this.autoSplit = autoSplit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapping needs the view's current width, so it is skipped until the view has been laid
        // out at least once.
        if (getWidth() > 0 && getHeight() > 0 && autoSplit) {
            String autoSplitText = wrapTextToWidth(this);
            if (!TextUtils.isEmpty(autoSplitText)) {
                setText(autoSplitText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String wrapTextToWidth(TextView tv) {
        //原始文本
        String originalText = tv.getText().toString();
        //textview 的画笔，用于测量文字的宽度。
        Paint paint = tv.getPaint();
        //控件的宽
        int width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        // Carriage returns are dropped, and each existing line is wrapped on its own.
        String str[] = originalText.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String oneLine : str) {
            float lineWidth = paint.measureText(oneLine);
            if (lineWidth <= width) {
                sb.append(oneLine);
            } else {
                float sumlineWidth = 0;
                int index = 0;
                char[] charArray = oneLine.toCharArray();
                while (index != charArray.length) {
                    float charWidth = paint.measureText(String.valueOf(charArray[index]));
                    sumlineWidth += charWidth;
                    // The second test lets a single character wider than the whole width go onto a
                    // line by itself; without it, the loop would never advance past that
                    // character.
                    if (sumlineWidth <= width || sumlineWidth == charWidth) {
                        sb.append(charArray[index]);
                    } else {
                        // Steps back so the index++ below re-reads the same character as the first
                        // one of the new line. For example, with a width of 100 and 30px
                        // characters, the sums are 30, 60 and 90, then 120 overflows, so a newline
                        // is added and the fourth character restarts the sum at 30.
                        index--;
                        sumlineWidth = 0;
                        sb.append("\n");
                    }
                    index++;
                }
            }
            sb.append("\n");
        }

        // Every line got a trailing newline above; the last one is removed unless the source text
        // ended with one.
        if (!originalText.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
