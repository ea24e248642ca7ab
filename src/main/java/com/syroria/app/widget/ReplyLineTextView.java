/*
 * A TextView whose setTextTitle sets the text and then, once the view is laid out, logs the last
 * four characters (or fewer) and the line count. Its other members leave normal TextView behaviour
 * unchanged.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.syroria.app.utils.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplyLineTextView extends AppCompatTextView {
    public ReplyLineTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ReplyLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ReplyLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        super.setText(text, type);


    }

    private boolean isContainChinese(String str) {
        // Matches any single character in the CJK Unified Ideographs range U+4E00 to U+9FA5, so
        // one such character anywhere in str makes the result true.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public void setTextTitle(String text) {
        setText(text);
        // Posting defers the read until after layout, when getLineCount reflects the new text.
        post(new Runnable() {
            @Override
            public void run() {

                int linRemnant;

                String last_3 = getText().toString();
                linRemnant = getLineCount();
                // 文本不足4个字符时从头截取
                LogUtil.i("ReplyLineTextView", "last_3:" + last_3.substring(Math.max(0, last_3.length() - 4), last_3.length()) + "line:" + linRemnant);
            }
        });
    }
}
