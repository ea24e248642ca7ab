package com.framework.utils;

import android.text.TextUtils;

import com.framework.utils.io.FileOutputStreamWrapper;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 关闭所有非 null 的流，忽略关闭时的异常
     */
    public static void closeSilent(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (Throwable e) {
                Timber.w(e);
            }
        }
    }

    /**
     * 重命名(移动)文件, 成功返回 true
     */
    public static boolean renameTo(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        return new File(sourcePath).renameTo(new File(targetPath));
    }

    /**
     * 删除文件或目录（递归）。路径为空或文件不存在时返回 true
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 递归删除目录（或文件）；不存在时返回 true
     */
    public static boolean deleteDir(File dir) {
        return deleteFile(dir);
    }

    /**
     * 以 UTF-8 读取整个文件；文件不存在或读取失败时返回 ""
     */
    public static String readFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return "";
        }
        try {
            String text = StreamUtils.stream2String(new FileInputStream(file));
            return text == null ? "" : text;
        } catch (IOException e) {
            Timber.w(e);
            return "";
        }
    }

    /**
     * 以 UTF-8 覆盖写入文件，必要时创建上级目录
     */
    public static void writeToFile(File file, String content) throws IOException {
        writeToFile(file, content, false);
    }

    /**
     * 以 UTF-8 写入文件（append 为 true 时追加到末尾），必要时创建上级目录
     */
    public static void writeToFile(File file, String content, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStreamWrapper(file, append);
            out.write((content == null ? "" : content).getBytes("UTF-8"));
            out.flush();
        } finally {
            closeSilent(out);
        }
    }

    /**
     * 复制文件，目标已存在时覆盖
     */
    public static boolean copyFile(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        File source = new File(sourcePath);
        if (!source.exists() || !source.isFile()) {
            return false;
        }
        File target = new File(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStreamWrapper(target);
            byte[] buffer = new byte[16 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Timber.w(e);
            return false;
        } finally {
            closeSilent(in, out);
        }
    }

    /**
     * 让应用私有目录中的文件可被其它应用（如安装器、播放器）读取：
     * 文件设为所有人可读，其所在的各级目录设为所有人可执行
     */
    public static void chmodAppCacheFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        file.setReadable(true, false);
        File parent = file.getParentFile();
        while (parent != null) {
            parent.setExecutable(true, false);
            parent = parent.getParentFile();
            if (parent != null && parent.getAbsolutePath().equals("/data/data")) {
                break;
            }
        }
    }
}
