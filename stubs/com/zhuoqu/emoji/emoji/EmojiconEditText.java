// Stand-in for the Emojicon library's EmojiconEditText (com.zhuoqu.emoji, not served): an EditText
// whose emojis are drawn by the platform's emoji font instead of the library's bitmaps.
package com.zhuoqu.emoji.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
