package app.gamedetail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Helpers of the statistics log sender: MD5 digests, error ids and titles of reported errors, and
 * small file reads and writes.
 */
public final class ErrorUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private ErrorUtil() {
    }

    /**
     * The MD5 of the text as 32 lower-case hex digits, or "" for null.
     */
    public static String getMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMD5ToHexString(String text) {
        return getMD5(text);
    }

    /**
     * The id of a reported stack trace: the MD5 of its frames ("at ..." lines), so the same crash
     * site gets the same id whatever its message; a trace with no frames uses its whole text.
     */
    public static String getErrorId(String content) {
        if (content == null) {
            return "";
        }
        StringBuilder frames = new StringBuilder();
        for (String line : content.split("\n")) {
            if (line.trim().startsWith("at ")) {
                frames.append(line.trim()).append('\n');
            }
        }
        return getMD5(frames.length() > 0 ? frames.toString() : content);
    }

    /**
     * type 1 is a custom error text: its id is the MD5 of the whole text.
     */
    public static String getErrorId(String content, int type) {
        return type == 1 ? getMD5(content) : getErrorId(content);
    }

    /**
     * The first line of the error text (for a stack trace, the exception and its message).
     */
    public static String getErrorTitle(String content) {
        if (content == null) {
            return "";
        }
        int end = content.indexOf('\n');
        return (end < 0 ? content : content.substring(0, end)).trim();
    }

    public static byte[] readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void closeInputStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void writeToFile(File file, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * Writes the text as UTF-8; null writes nothing.
     */
    public static void writeToFile(File file, String text) throws IOException {
        if (text != null) {
            writeToFile(file, text.getBytes(UTF_8));
        }
    }
}
