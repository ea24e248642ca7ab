package com.framework.helpers;

import android.text.TextUtils;

import com.framework.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import timber.log.Timber;

/**
 * zip 解压
 */
public class ZipHelper {

    /**
     * 把 zipPath 解压到 destDir。entryPrefix 非空时只解压名字以它开头的条目；
     * 名字中带 ".." 而会落到 destDir 之外的条目被跳过
     *
     * @return 是否全部成功
     */
    public static boolean unzipFile(String zipPath, String destDir, String entryPrefix) {
        if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(destDir)) {
            return false;
        }
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        ZipFile zipFile = null;
        try {
            String destCanonical = dest.getCanonicalPath() + File.separator;
            zipFile = new ZipFile(zipPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            byte[] buffer = new byte[16 * 1024];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (!TextUtils.isEmpty(entryPrefix) && !name.startsWith(entryPrefix)) {
                    continue;
                }
                File target = new File(dest, name);
                if (!target.getCanonicalPath().startsWith(destCanonical)) {
                    Timber.w("ZipHelper: skip entry outside target dir: %s", name);
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = zipFile.getInputStream(entry);
                    out = new FileOutputStream(target);
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    out.flush();
                } finally {
                    FileUtils.closeSilent(in, out);
                }
            }
            return true;
        } catch (Exception e) {
            Timber.e(e, "unzip %s failed", zipPath);
            return false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
