// Stand-in for the Emojicon library's EmojiconTextView (com.zhuoqu.emoji, not served): a TextView
// whose emojis are drawn by the platform's emoji font instead of the library's bitmaps.
package com.zhuoqu.emoji.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
