package cn.m4399.analy;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {
    /**
     * Returns "" for null or empty text and on any failure, so callers never see an exception.
     */
    public static String md5Text(String text) {
        if (StringUtils2.isEmpty(text))
            return "";
        try {
            return md5Bytes(text.getBytes("utf-8"));
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Null or empty data gives "". A missing MD5 algorithm is logged and then thrown as
     * IOException.
     */
    public static String md5Bytes(byte[] data) throws IOException {
        if (data == null || data.length == 0)
            return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(data);
            byte[] dataMd5 = md.digest();

            return toHexString(dataMd5);
        } catch (NoSuchAlgorithmException e) {
            AnalyticsLog2.logError(e);
        }
        throw new IOException("fail to md5 data");
    }

    /**
     * Convert a specific block of bytes to a lowercase hex string, two digits
     * per byte. A byte is prefixed with '0' if it is one digit only.
     *
     * @param block The data with byte type to be converted
     * @return The converted string
     */
    private static String toHexString(byte[] block) {
        StringBuilder buf = new StringBuilder(block.length * 2);

        int len = block.length;
        for (int i = 0; i < len; i++) {
            // Masking to 0–255 keeps negative bytes from turning into ffffff-prefixed hex. For
            // example, 0x0a is padded to "0a".
            int high = block[i] & 255;
            if (high < 16) {
                buf.append("0");
            }
            String sub = Integer.toHexString(high);
            buf.append(sub);
        }
        return buf.toString();
    }
}
