package com.framework.helpers;

import com.framework.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import timber.log.Timber;

/**
 * MD5 与增量更新补丁。
 * applyPatch 本应调用原生 bspatch 库；该原生库不在项目中，这里的 applyPatch 只做参数检查后返回失败码，
 * 调用方据此改为下载完整安装包。
 */
public class AppNativeHelper {

    /**
     * 补丁功能不可用
     */
    public static final int PATCH_UNSUPPORTED = -100;

    /**
     * 文本（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String getMd5(String text) {
        return StringUtils.md5(text);
    }

    /**
     * 文件内容的 MD5，32 位小写十六进制；读取失败时为 ""
     */
    public static String getFileMd5(File file) {
        return file == null ? "" : getFileMd5(file.getAbsolutePath());
    }

    public static String getFileMd5(String path) {
        InputStream in = null;
        try {
            File file = new File(path);
            if (!file.isFile()) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[64 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return StringUtils.toHex(digest.digest());
        } catch (Exception e) {
            Timber.w(e);
            return "";
        } finally {
            com.framework.utils.FileUtils.closeSilent(in);
        }
    }

    /**
     * 用补丁 patchPath 把 oldApkPath 合成为 newApkPath；0 表示成功。
     * 没有原生补丁库，始终返回 PATCH_UNSUPPORTED（文件不存在时返回 -1）
     */
    public static int applyPatch(String oldApkPath, String patchPath, String newApkPath) {
        if (oldApkPath == null || patchPath == null || newApkPath == null
                || !new File(oldApkPath).isFile() || !new File(patchPath).isFile()) {
            return -1;
        }
        Timber.w("applyPatch: native patch library not available");
        return PATCH_UNSUPPORTED;
    }
}
