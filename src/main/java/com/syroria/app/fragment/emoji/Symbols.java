package com.syroria.app.fragment.emoji;

import com.zhuoqu.emoji.emoji.Emojicon;

/**
 * One page of the emoji keyboard: the Unicode miscellaneous symbol characters (U+2600..U+26FF) in code-point order.
 */
public class Symbols {

    public static final Emojicon[] DATA = build(0x2600, 0x26FF);

    private static Emojicon[] build(int first, int last) {
        Emojicon[] data = new Emojicon[last - first + 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = new Emojicon(new String(Character.toChars(first + i)));
        }
        return data;
    }
}
