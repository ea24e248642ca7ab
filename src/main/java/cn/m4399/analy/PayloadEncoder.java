/*
 * Joins event JSON strings into one JSON array, gzips it, AES-encrypts it with the SDK session key
 * and Base64-encodes the result. Any failure along the way is logged and gives an empty string.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

final class PayloadEncoder {
    public static String encodeBatch(List<String> payloads) {
        int len = payloads.size();
        StringBuilder json = new StringBuilder();
        json.append("[");
        for (int i = 0; i < len; i++) {
            json.append(payloads.get(i));

            // Commas go only between elements: two payloads {a} and {b} give [{a},{b}], and an
            // empty list gives "[]".
            if (i != (len - 1)) {
                json.append(",");
            }
        }
        json.append("]");

        return compressAndEncode(json.toString());
    }


    private static String compressAndEncode(String str) {
        try {
            return Base64.encodeToString(
                    AesCipher.encrypt(new String(
                            gzipCompress(str),
                            "ISO-8859-1"
                    ).getBytes(), SdkContext.getSessionKey().getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        }
        return "";
    }

    private static byte[] gzipCompress(String text) {
        // encodeBatch always passes at least "[]", so this null return is never reached from
        // there.
        if (text == null || text.length() == 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes("UTF-8"));
        } catch (Exception e) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        } finally {
            // Closing the stream writes the gzip trailer, so it must happen before toByteArray
            // reads the buffer.
            IoUtils.closeQuietly(gzip);
        }
        return out.toByteArray();
    }
}
