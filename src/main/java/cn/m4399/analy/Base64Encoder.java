/*
 * Turns bytes into one unbroken Base64 line (NO_WRAP) and rethrows any failure from the encoder as
 * an IOException.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.io.IOException;

public class Base64Encoder {
    public static String encodeBase64(byte[] content) throws IOException {
        String encoded;

        try {
            encoded = Base64.encodeToString(content, Base64.NO_WRAP);
        } catch(Exception e) {
            throw new IOException(e);
        }

        return encoded;
    }
}
