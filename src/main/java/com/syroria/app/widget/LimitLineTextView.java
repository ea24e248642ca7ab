/*
 * Text view whose setTextTitle cuts text running past a line limit and appends "...". The limit
 * comes from the LimitLineTextView styleable and is 3 by default. The cut runs in a posted
 * runnable so that it happens after layout has produced line counts.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syroria.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitLineTextView extends AppCompatTextView{

    private int LINE;

    private int DEFAULT_LINE = 3;

    public LimitLineTextView(Context context) {
        super(context);
        init(context,null);
    }

    public LimitLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LimitLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init (Context context, AttributeSet attributeSet) {
        TypedArray a= context.obtainStyledAttributes(attributeSet, R.styleable.LimitLineTextView);
        // Index 0 is the first attribute of the LimitLineTextView styleable. A missing attribute,
        // or a null attribute set, gives DEFAULT_LINE.
        LINE = a.getInteger(0, DEFAULT_LINE);
        a.recycle();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    private boolean isContainChinese(String str)
    {

        // The range U+4E00 to U+9FA5 covers the common CJK unified ideographs, and one match
        // anywhere in the string is enough.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find())
        {
            return true;
        }
        return false;
    }

    public void setTextTitle(String text) {
        setText(text);
        post(new Runnable() {
            @Override
            public void run() {
                int lineN = getLineCount();
                if (lineN > LINE) {
                    int lineEndIndex = getLayout().getLineEnd(LINE - 1);
                    String endText = getText().subSequence(lineEndIndex - 1, lineEndIndex).toString();
                    if (isContainChinese(endText)) {
                        setText(getText().subSequence(0, lineEndIndex - 1) + "...");
                    }else {
                        setText(getText().subSequence(0, lineEndIndex - 3) + "...");
                    }
                }
            }
        });
    }
}
