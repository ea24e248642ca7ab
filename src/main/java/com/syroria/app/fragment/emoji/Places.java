package com.syroria.app.fragment.emoji;

import com.zhuoqu.emoji.emoji.Emojicon;

/**
 * One page of the emoji keyboard: the Unicode transport and map emojis (U+1F680..U+1F6C5) in code-point order.
 */
public class Places {

    public static final Emojicon[] DATA = build(0x1F680, 0x1F6C5);

    private static Emojicon[] build(int first, int last) {
        Emojicon[] data = new Emojicon[last - first + 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = new Emojicon(new String(Character.toChars(first + i)));
        }
        return data;
    }
}
