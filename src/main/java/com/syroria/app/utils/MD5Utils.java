package com.syroria.app.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

    /**
     * The key appended to signed parameters, shared with the server. None is known to this build,
     * so it is empty.
     */
    public static String v_key = "";

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String MD5Encode(String origin) {
        return MD5Encode(origin, null);
    }

    /**
     * Lower-case hex MD5 of the text in the given charset (the platform's when null); null when
     * the charset is unknown.
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = charsetname == null || charsetname.isEmpty() ? origin.getBytes() : origin.getBytes(charsetname);
            return toHex(md.digest(bytes));
        } catch (Exception e) {
            LogUtil.e("MD5Utils", "MD5Encode: " + e);
            return null;
        }
    }

    /**
     * The request signature: the parameters sorted by name and joined as "k1=v1&k2=v2", then v_key,
     * MD5-hashed.
     */
    public static String DoMD5(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        builder.append(v_key);
        return MD5Encode(builder.toString(), "UTF-8");
    }

    /**
     * Lower-case hex MD5 of the file's content.
     */
    public static String getFileMD5(String path) throws NoSuchAlgorithmException, IOException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return toHex(md.digest());
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
