package com.syroria.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class CharFilter {

    /**
     * An input filter that drops line breaks and tabs (\n, \r, \t) from what is typed or pasted.
     */
    public static InputFilter wnrCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c == '\n' || c == '\r' || c == '\t') {
                        if (builder == null) {
                            builder = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (builder != null) {
                        builder.append(c);
                    }
                }
                return builder == null ? null : builder.toString();
            }
        };
    }
}
