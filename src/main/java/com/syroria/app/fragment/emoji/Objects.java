package com.syroria.app.fragment.emoji;

import com.zhuoqu.emoji.emoji.Emojicon;

/**
 * One page of the emoji keyboard: the Unicode celebration, sport and object emojis (U+1F380..U+1F3CA) in code-point order.
 */
public class Objects {

    public static final Emojicon[] DATA = build(0x1F380, 0x1F3CA);

    private static Emojicon[] build(int first, int last) {
        Emojicon[] data = new Emojicon[last - first + 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = new Emojicon(new String(Character.toChars(first + i)));
        }
        return data;
    }
}
