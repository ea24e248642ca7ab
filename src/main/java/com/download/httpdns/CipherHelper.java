/*
 * Encrypts and decrypts text with DES/ECB/PKCS5Padding under a fixed key, and produces an
 * uppercase MD5 hex digest. encrypt takes the UTF-8 bytes, encrypts them and writes lowercase hex;
 * decrypt accepts hex in either case, decrypts it and decodes the bytes as UTF-8. Cipher failures
 * are logged and return an empty string, while encodeByMD5 returns null for null input or on
 * failure.
 */
package com.download.httpdns;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class CipherHelper {
    private static final String KEY = "CHANGEME";
    private static final String[] HEX_DIGITS =
            {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String decrypt(String target) {
        String decryptStr = "";
        try {
            SecretKeySpec desKey = new SecretKeySpec(KEY.getBytes("utf-8"), "DES");//DES密钥
            //Cipher 对象实际完成解密操作
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, desKey);
            //真正开始解密操作
            byte[] src = cipher.doFinal(hexToBytes(target));
            decryptStr = bytesToString(src);
        } catch (Exception e) {
            Timber.e(e);
        }

        return decryptStr;
    }

    private static String bytesToString(byte[] buffer) {
        StringBuffer sb = new StringBuffer("");
        sb.append(new String(buffer, Charset.forName("UTF-8")));

        return sb.toString();
    }

    private static byte[] hexToBytes(String target) {
        byte[] buffer = null;
        if (target != null && !target.equals("")) {
            // Uppercasing lets lowercase hex such as "0a" match the "0123456789ABCDEF" lookup.
            target = target.toUpperCase();
            // An odd trailing character is ignored: "ABC" gives one byte.
            int length = target.length() / 2;
            char[] hexChars = target.toCharArray();
            buffer = new byte[length];
            for (int i = 0; i < length; i++) {// 第一位是高位
                int pos = i * 2;// 两位一个字节,将 hex 中的两个字符,转换为 int
                // The high nibble comes first: "4F" gives 4 << 4 | 15 = 0x4F; a character outside
                // 0-9A-F maps to -1, which sets all bits of that byte.
                buffer[i] = (byte) (hexCharToByte(hexChars[pos]) << 4 | hexCharToByte(hexChars[pos + 1]));
            }
        }

        return buffer;
    }

    private static byte hexCharToByte(char ch) { // 将 hex 字符转换为 byte
        return (byte) "0123456789ABCDEF".indexOf(ch);
    }

    private static String bytesToHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder("");
        if (buffer != null && buffer.length > 0) {
            for (int i = 0; i < buffer.length; i++) {
                // Masking with 0xFF maps negative bytes to 0-255, so -1 becomes "ff"; a value
                // below 16 gets a leading zero, so 10 becomes "0a".
                String hex = Integer.toHexString(buffer[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }

                sb.append(hex);
            }
        } else {
            // An empty or null buffer gives null, not an empty string.
            return null;
        }

        return sb.toString();
    }

    /**
     * @param target 要加密的字符串
     * @return 加密后的结果
     */
    public static String encrypt(String target) {
        String encryptStr = "";
        try {
            SecretKeySpec desKey = new SecretKeySpec(KEY.getBytes("utf-8"), "DES");//DES密钥
            //Cipher 对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, desKey);
            //真正开始加密操作
            byte[] buffer = cipher.doFinal(target.getBytes("utf-8"));
            encryptStr = bytesToHex(buffer);
        } catch (Exception e) {
            Timber.e(e);
        }

        return encryptStr;
    }

    /**
     * @param str 需要加密的数据
     * @return 加密后的数据
     */
    public static String encodeByMD5(String str) {
        if (str != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // getBytes here uses the platform default charset; bytesToHexUpper emits lowercase
                // digits, and the final toUpperCase is what makes the 32-character digest
                // uppercase.
                return bytesToHexUpper(messageDigest.digest(str.getBytes())).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static String bytesToHexUpper(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            sb.append(byteToHex(buffer[i]));
        }
        return sb.toString();
    }

    private static String byteToHex(byte b) {
        int value = b;
        if (value < 0) {
            // Adding 256 maps a signed byte to 0-255: -16 becomes 240, which gives digits 15 and
            // 0, so "f0".
            value += 256;
        }

        int d1 = value / 16;
        int d2 = value % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
