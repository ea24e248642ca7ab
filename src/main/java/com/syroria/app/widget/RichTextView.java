/*
 * Shows text in an emoji-capable view and makes given tag substrings clickable and coloured.
 * setRichText finds the tags in order and attaches a ClickSpan to each one. If anything throws, it
 * falls back to plain text. Each ClickSpan reports its tag, its index and the tag count to an
 * onTagChangeListener, while the max-line attribute and the setMaxLineWidth values are only
 * stored.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

/**
 * Describe:富文本显示
 */

public class RichTextView extends EmojiconTextView {
    private String TAG = RichTextView.class.getSimpleName();
    private int maxLine = -1;

    private int width = 0;
    private int textSize = 0;

    public RichTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RichTextView);
        // Reads the first RichTextView attribute, or -1 when it is absent.
        maxLine = array.getInt(0, -1);
        array.recycle();
    }


    public void setMaxLineWidth(int width, int textSize) {
        this.width = width;
        this.textSize = textSize;
    }


    public interface onTagChangeListener {
        void onTagClick(int position, String tag, int allSize);
    }

    public void setRichText(String text, int color, List<String> tag, final onTagChangeListener listener) {

        SpannableStringBuilder textSpan = new SpannableStringBuilder(text);

        // pre is where the next search starts, at the end of the previous match, so the tags must
        // occur in the text in list order. For "a #x b #x" with tags ["#x","#x"], the first match
        // spans 2 to 4 and the search from 4 finds 7 to 9.
        int pre = 0;
        int len = 0;
        int i = 0;
        try {
            while (i < tag.size()) {

                if (pre > 0) {
                    len = text.indexOf(tag.get(i), pre);
                } else {
                    len = text.indexOf(tag.get(i), 0);
                }
                // A missing tag stops the loop: spans already set stay, and the later tags get
                // none.
                if (len == -1) {
                    LogUtil.i("UiUtil", "异常 索引为-1");
                    break;
                }
                pre = len + tag.get(i).length();
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                // Only the last tag skips the colour span; every tag that is found gets a click
                // span.
                if (i + 1 != tag.size()) {
                    // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end is covered by the
                    // span.
                    textSpan.setSpan(span, len, pre, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                textSpan.setSpan(new ClickSpan(i, tag.get(i), listener, tag.size()), len, pre, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                i++;
            }


            // 还是显示超链接效果
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(textSpan);

        } catch (Exception e) {
            LogUtil.i("UiUtil", "e:" + e.getMessage());
            setText(text);
        }


    }

    /**
     * Hands its tag's index in the list, its text and the list size to the listener on click. With
     * a null listener, a click does nothing.
     */
    public class ClickSpan extends ClickableSpan {
        private int position;
        private String tag;
        private onTagChangeListener listener;
        private int all_size = 0;

        public ClickSpan(int position, String tag, onTagChangeListener listener, int all_size) {
            this.position = position;
            this.tag = tag;
            this.listener = listener;
            this.all_size = all_size;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onTagClick(position, tag, all_size);
            }
        }

        //去除下划线效果
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);    //去除超链接的下划线
        }
    }
}
