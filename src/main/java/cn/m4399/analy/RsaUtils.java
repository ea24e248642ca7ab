/*
 * Loads an RSA public key from PEM text and encrypts bytes with it, using PKCS#1 v1.5 padding.
 * Parsing and crypto errors are thrown to the caller.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    private static String transformation = "RSA/ECB/PKCS1Padding";

    public static byte[] encrypt(byte[] decryptedText, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(decryptedText);
    }

    public static PublicKey loadPublicKey(String publicKeyString)
            throws Exception {
        // The header is matched only with its trailing newline. Then every newline and the footer
        // are removed, and the Base64 that remains is decoded as an X.509 key spec.
        String publicKeyPEM = publicKeyString
                .replace("-----BEGIN PUBLIC KEY-----\n", "")
                .replaceAll("\n", "")
                .replace("-----END PUBLIC KEY-----", "");

        byte[] bytes = Base64.decode(publicKeyPEM, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
