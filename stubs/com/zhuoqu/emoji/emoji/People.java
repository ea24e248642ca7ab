// Stand-in for the Emojicon library's People page (com.zhuoqu.emoji, not served): the Unicode
// smiley and person emojis (U+1F600..U+1F64F) in code-point order.
package com.zhuoqu.emoji.emoji;

public class People {

    public static final Emojicon[] DATA = build(0x1F600, 0x1F64F);

    private static Emojicon[] build(int first, int last) {
        Emojicon[] data = new Emojicon[last - first + 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = Emojicon.fromCodePoint(first + i);
        }
        return data;
    }
}
