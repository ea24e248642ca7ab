// Stand-in for com.meituan.android.walle.WalleChannelReader (Walle channel reader, not served on
// Maven Central). Reads the channel info the packer writes into the APK Signing Block under id
// 0x71777777: a UTF-8 JSON object such as {"channel":"xyz", ...extra keys}.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private WalleChannelReader() {
    }

    /** The channel written into the installed APK, or null when there is none. */
    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    /** The channel written into the installed APK, or defaultChannel when there is none. */
    public static String getChannel(Context context, String defaultChannel) {
        Map<String, String> info = getChannelInfoMap(context);
        if (info == null) {
            return defaultChannel;
        }
        String channel = info.get(CHANNEL_KEY);
        return channel == null ? defaultChannel : channel;
    }

    /** All key/value pairs of the channel block (channel plus extra info), or null when absent. */
    public static Map<String, String> getChannelInfoMap(Context context) {
        File apk = getApkFile(context);
        if (apk == null) {
            return null;
        }
        String json = readChannelJson(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    private static File getApkFile(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        File file = new File(info.sourceDir);
        return file.isFile() ? file : null;
    }

    private static String readChannelJson(File apk) {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long length = raf.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            // End of central directory: scan back over a possible archive comment (max 0xFFFF).
            int maxBack = (int) Math.min(length - EOCD_MIN_SIZE, 0xFFFF);
            ByteBuffer tail = ByteBuffer.allocate(maxBack + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(length - tail.capacity());
            raf.readFully(tail.array());
            int eocd = -1;
            for (int pos = tail.capacity() - EOCD_MIN_SIZE; pos >= 0; pos--) {
                if (tail.getInt(pos) == EOCD_SIGNATURE
                        && (tail.getShort(pos + 20) & 0xFFFF) == tail.capacity() - EOCD_MIN_SIZE - pos) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDirOffset = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            if (centralDirOffset < 32) {
                return null;
            }
            // Signing block footer: size (8 bytes) then the 16-byte magic, right before the CD.
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(centralDirOffset - 24);
            raf.readFully(footer.array());
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || blockSize + 8 > centralDirOffset) {
                return null;
            }
            long blockStart = centralDirOffset - blockSize - 8;
            ByteBuffer block = ByteBuffer.allocate((int) (blockSize + 8)).order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(blockStart);
            raf.readFully(block.array());
            if (block.getLong(0) != blockSize) {
                return null;
            }
            // Id-value pairs sit between the leading size and the footer.
            int pos = 8;
            int end = block.capacity() - 24;
            while (pos + 12 <= end) {
                long pairLength = block.getLong(pos);
                if (pairLength < 4 || pairLength > end - pos - 8) {
                    return null;
                }
                int id = block.getInt(pos + 8);
                if (id == CHANNEL_BLOCK_ID) {
                    int valueLength = (int) (pairLength - 4);
                    return new String(block.array(), pos + 12, valueLength, Charset.forName("UTF-8"));
                }
                pos += 8 + (int) pairLength;
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
