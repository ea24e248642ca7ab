package com.syroria.app.fragment.emoji;

import com.zhuoqu.emoji.emoji.Emojicon;

/**
 * One page of the emoji keyboard: the Unicode nature and weather emojis (U+1F300..U+1F32C) in code-point order.
 */
public class Nature {

    public static final Emojicon[] DATA = build(0x1F300, 0x1F32C);

    private static Emojicon[] build(int first, int last) {
        Emojicon[] data = new Emojicon[last - first + 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = new Emojicon(new String(Character.toChars(first + i)));
        }
        return data;
    }
}
