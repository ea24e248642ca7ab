package com.syroria.app.utils;

public class EmojiUtil {

    /**
     * The text with only letters, digits and Chinese characters left (emoji, symbols and spaces
     * dropped); "" for null.
     */
    public static String filterCharToNormal(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if ((cp >= 'a' && cp <= 'z') || (cp >= 'A' && cp <= 'Z') || (cp >= '0' && cp <= '9')
                    || (cp >= 0x4E00 && cp <= 0x9FA5)) {
                builder.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return builder.toString();
    }
}
