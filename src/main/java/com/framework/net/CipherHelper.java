package com.framework.net;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * HttpDNS 请求用的加解密：DES/ECB/PKCS5Padding，密文以小写十六进制表示；
 * 与 com.download.httpdns.CipherHelper 使用同一密钥与格式
 */
public class CipherHelper {
    private static final String KEY = "CHANGEME";

    public static String encrypt(String target) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("utf-8"), "DES"));
            return toHex(cipher.doFinal(target.getBytes("utf-8")), false);
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    public static String decrypt(String target) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("utf-8"), "DES"));
            byte[] plain = cipher.doFinal(fromHex(target));
            return new String(plain, "utf-8");
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    /**
     * MD5，大写十六进制；null 输入返回 null
     */
    public static String encodeByMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes("utf-8")), true);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    private static String toHex(byte[] bytes, boolean upper) {
        String digits = upper ? "0123456789ABCDEF" : "0123456789abcdef";
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(digits.charAt((b >> 4) & 0x0f));
            builder.append(digits.charAt(b & 0x0f));
        }
        return builder.toString();
    }

    private static byte[] fromHex(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String text = hex.trim();
        int length = text.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
