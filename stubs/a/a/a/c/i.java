// Stand-in for the cloud-game streaming SDK's checksum (obfuscated a.a.a.c.i): the MD5 of a text, in hex.
package a.a.a.c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class i {
    public static String b(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte x : digest) hex.append(String.format("%02x", x & 0xff));
        return hex.toString();
    }
}
