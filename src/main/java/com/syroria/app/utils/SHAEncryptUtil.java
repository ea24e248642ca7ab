package com.syroria.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SHAEncryptUtil {

    /**
     * Lower-case hex SHA-512 of the text (UTF-8); null for null text.
     */
    public static String SHA512(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtil.e("SHAEncryptUtil", "SHA512: " + e);
            return null;
        }
    }
}
