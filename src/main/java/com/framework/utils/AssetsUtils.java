/*
 * Reads the app's bundled assets: opening a stream, reading a file as text, copying a file to
 * disk, listing the top-level entries, and looking up a value embedded in an asset file name. The
 * listing is cached in a static array. Key lookups are also cached in the private "core"
 * SharedPreferences under "pref.assets.files.cache" as one string of slash-separated entries.
 * getAssertsValue reads that cache first and falls back to the asset listing from getAssertFiles.
 */
package com.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.framework.utils.io.FileOutputStreamWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class AssetsUtils {
    static String[] assetFileNames;

    /**
     * open input stream of assets file
     *
     * @param context Context
     * @param file    the file path in assets
     * @return the input stream of the file
     * @throws IOException if the file cannot be opened
     */
    public static InputStream readAssetsStream(Context context, String file) throws IOException {
        // The first open swallows and logs any Throwable. If it fails, a second open is made
        // without a catch, so a missing file reaches the caller as an IOException instead of a
        // null return.
        InputStream is = null;
        try {
            is = context.getAssets().open(file);
        } catch (Throwable e) {
            Timber.e(e.toString());
        }
        if (is == null) {
            is = context.getAssets().open(file);
        }
        return is;
    }

    /**
     * read string from a file in assets
     *
     * @param context Context
     * @param file    the assets file
     * @return success return the string of file otherwise null
     */
    public static String readAssetsFile(Context context, String file) {
        try {
            // Any failure, including a missing file, is logged and turned into a null return.
            return StreamUtils.stream2String(readAssetsStream(context, file));
        } catch (Throwable e) {
            Timber.e(e.toString());
        }
        return null;
    }

    public static boolean assetsFileCopyTo(Context context, String sourceFile, String targetFile) throws IOException {
        InputStream is = null;
        FileOutputStreamWrapper fos = null;
        try {
            File output = new File(targetFile);
            is = readAssetsStream(context, sourceFile);
            if (is != null) {
                fos = new FileOutputStreamWrapper(output);
                // Copies in 16 KB chunks until read returns -1. An IOException from either stream
                // propagates, and the finally block still runs closeSilent on both streams.
                byte[] buffer = new byte[1024 * 16]; // 默认缓冲区大小
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                return true;
            } else {
                throw new IOException("Assets file read fail: file=" + sourceFile + " context="
                        + (context == null ? "null" : context.toString()));
            }
        } finally {
            FileUtils.closeSilent(is, fos);
        }
    }

    /**
     * 获取assets下所有文件
     */
    public static String[] getAssertFiles(Context context) {
        // Only the asset root ("") is listed. If list throws, the field stays null and the next
        // call tries again.
        if (assetFileNames == null) {
            try {
                assetFileNames = context.getAssets().list("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return assetFileNames;
    }


    /**
     * 根据key获取assets下channel值
     */
    public static String getAssertsValue(Context context, String key) {
        boolean isAssetsRead = false;
        // The cache holds entries joined by "/". Each entry is either a full asset file name that
        // matched a key, or a bare key for which no file matched.
        SharedPreferences sharedPreferences = context.getSharedPreferences("core", Context.MODE_PRIVATE);
        String cacheValues = sharedPreferences.getString("pref.assets.files.cache", "");
        // isAssetsRead is true when the cache is empty, and then the cache scan is skipped.
        isAssetsRead = TextUtils.isEmpty(cacheValues);
        if (!isAssetsRead) {
            String[] splits = cacheValues.split("/");
            for (String split : splits) {
                // Substring match. The entry is returned with every occurrence of key removed. For
                // example, the key "channel_" and the entry "channel_abc" give "abc". A cached
                // bare key gives "", so misses are remembered as well.
                if (split.indexOf(key) != -1) {
                    return split.replace(key, "");
                }
            }
        }
        String channel = "";
        String[] assertFiles = getAssertFiles(context);
        String fullChannelName = "";
        // Takes the first asset name containing the key. With no match, channel stays "".
        for (String assetsFileName : assertFiles) {
            if (assetsFileName != null) {
                int indexOfChannel = assetsFileName.indexOf(key);
                if (indexOfChannel != -1) {
                    channel = assetsFileName.replace(key, "");
                    fullChannelName = assetsFileName;
                    break;
                }

            }
        }
        //更新缓存值
        if (!TextUtils.isEmpty(fullChannelName)) {
            // A "/" separator is added only when the cache already held something, so the first
            // entry has no leading slash, e.g. "" becomes "channel_abc", which later becomes
            // "channel_abc/other_key".
            cacheValues = cacheValues + (!isAssetsRead ? "/" : "") + fullChannelName;
        } else {
            cacheValues = cacheValues + (!isAssetsRead ? "/" : "") + key;
        }
        sharedPreferences.edit().putString("pref.assets.files.cache", cacheValues).apply();
        return channel;
    }

}
