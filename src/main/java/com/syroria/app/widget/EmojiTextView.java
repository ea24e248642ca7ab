package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * 显示含表情文字的 TextView (会话列表的最后一条消息).
 */
public class EmojiTextView extends EmojiconTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
