/*
 * Encrypts a byte array with AES in CFB mode and no padding. It returns the random IV followed by
 * the ciphertext, so a reader must split off the first 16 bytes to decrypt.
 */
package cn.m4399.analy;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static String TRANSFORMATION = "AES/CFB/NoPadding";
    private static int IV_LENGTH = 16;

    public static byte[] encrypt(byte[] data, byte[] keyBytes) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed, so the provider draws a random one, which getIV then reads back. The
        // key must be 16, 24 or 32 bytes, or init throws. Under CFB with no padding the ciphertext
        // is exactly as long as data, so 10 bytes in gives 26 bytes out.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] randomIv = cipher.getIV();

        byte[] encryptResult = cipher.doFinal(data);
        byte[] ivAndEncryptResult = new byte[IV_LENGTH + encryptResult.length];

        System.arraycopy(randomIv, 0, ivAndEncryptResult, 0, IV_LENGTH);
        System.arraycopy(encryptResult, 0, ivAndEncryptResult, IV_LENGTH, encryptResult.length);
        return ivAndEncryptResult;
    }
}
