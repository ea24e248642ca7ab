/*
 * Turns a string into uppercase hex DES-CBC ciphertext, using a fixed key and IV. Prefs uses the
 * result as its stored key names. The same input always gives the same output, so a stored value
 * can be found again. Null input returns null, and a crypto failure is logged and returns the
 * input unchanged.
 */
package cn.m4399.analy;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {
    public static String encryptDes(String encryptString) {
        if (encryptString == null) {
            return null;
        }

        String encryptKey = "DES_KEY_PLACEHOLDER";
        String iv = "12345678";
        try {
            DESKeySpec dks = new DESKeySpec(encryptKey.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec param = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, param);
            byte[] encryptedData = cipher.doFinal(encryptString.getBytes());
            return toHex(encryptedData);
        } catch (Exception e) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        }
        return encryptString;
    }

    // Convert byte array to hex string.
    private static String toHex(byte[] bytes) {
        StringBuilder hexStringBuilder = new StringBuilder();

        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes to 0–255, so byte -1 becomes "ff" rather than
            // "ffffffff".
            String binaryString = Integer.toHexString(bytes[i] & 0x000000FF);

            // Pads single hex digits, e.g. 0x0A becomes "0a" not "a", so each byte always takes
            // exactly two characters.
            if (binaryString.length() == 1) {
                hexStringBuilder.append('0');
            }

            hexStringBuilder.append(binaryString);
        }

        return hexStringBuilder.toString().toUpperCase(Locale.US);
    }
}
