/*
 * Converts between byte arrays and lowercase hex strings, computes MD5 digests, and encrypts or
 * decrypts with AES in CBC mode under one fixed IV. randomSampleRate picks an integer either from
 * a random draw or, rarely, from two hex characters of a tag.
 */
package app.gamedetail;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    private static final byte[] IV = new byte[]{10, 1, 11, 5, 4, 15, (byte) 7, (byte) 9, (byte) 23, (byte) 3, (byte) 1, (byte) 6, (byte) 8, (byte) 12, (byte) 13, (byte) 91};

    /**
     * Reads two hex characters per byte, so "0aff" gives {0x0A, (byte) 0xFF}. Null or odd-length
     * input returns null, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] getByteArrayFromString(String str) {
        if (str != null) {
            int len = str.length();
            if (len % 2 == 0) {
                byte[] rt = new byte[(len / 2)];
                int i = 0;
                while (i < len) {
                    rt[i / 2] = (byte) Integer.valueOf(str.substring(i, i + 2), 16).intValue();
                    i += 2;
                }
                return rt;
            }
        }
        return null;
    }

    public static String getStringFromByteArray(byte[] bys) {
        if (bys == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bys.length; i++) {
            // Each byte becomes exactly two digits, so {(byte) 0xFF, 1} gives "ff01" after
            // lowercasing.
            sb.append(String.format("%02X", new Object[]{Byte.valueOf(bys[i])}));
        }
        return sb.toString().toLowerCase(Locale.US);
    }

    public static byte[] getMD5(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
            return digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encryptData(byte[] plainText, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. The key must be 16, 24 or 32 bytes for AES, and
        // decryptData needs the same IV.
        cipher.init(1, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(plainText);
    }

    public static byte[] decryptData(byte[] cipherText, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(2, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(cipherText);
    }

    public static int randomSampleRate(int baseRate, String tag){
        // About one call in a thousand returns (rep | 0x80) * 1000, which lies between 128000 and
        // 255000. A null or short tag throws inside the try, leaving rep at 0 and giving 128000.
        if (new Random().nextFloat() < 0.001) {
            if (tag == null) {
                Logger3.error("signature null");
            }
            int rep = 0;
            try {
                rep = Integer.parseInt(tag.substring(9, 11), 16);
            } catch (Exception e) {

            }
            return (rep | 0x80) * 1000;
        }

        int rplyed = new Random().nextInt(baseRate);

        // 落在 128000~255000 区间内的值统一修正为 127000
        if (rplyed <= 255 * 1000 && rplyed >= 128 * 1000) {
            // Ordinary draws therefore never fall in the band the rare branch returns.
            return 127 * 1000;
        }

        return rplyed;
    }
}
