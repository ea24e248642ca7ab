package cn.m4399.analy;

import java.security.SecureRandom;

public class RandomUtils {
    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Letters and digits only, so the result is safe in ids, JSON text and as key material.
     */
    public static String randomString(int length) {
        StringBuilder buf = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            buf.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return buf.toString();
    }
}
