/*
 * Computes the MD5 digest of a string and writes it as 32 lowercase hex characters, two per byte.
 */
package com.im2.util;

import java.security.MessageDigest;

public class MD5Util {

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String MD5Encode(String origin) {
        return MD5Encode(origin, "UTF-8");
    }
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name falls back to the platform default encoding. A null
            // origin throws inside the try, so null is returned.
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
             .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
             .getBytes(charsetname)));
        } catch (Exception exception) {
        }
         return resultString;
           }

    private static String byteArrayToHexString(byte[] byteArray) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            resultSb.append(byteToHexString(byteArray[i]));
        }
        return resultSb.toString();
           }

    /** 转换单个字节为16进制字串 */
    private static String byteToHexString(byte b) {
        int n = b;
        // Java bytes are signed, so adding 256 maps -1 to 255; then 255 / 16 = 15 and 255 % 16 =
        // 15 give "ff".
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
           }
}
