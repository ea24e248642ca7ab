package com.framework.sofix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.framework.sofix.loader.SoLoader;
import com.framework.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import timber.log.Timber;

/**
 * 加载 so：先按库名加载；失败时（如安装时 so 未被解压）依次尝试应用的 nativeLibraryDir、
 * 之前解压过的副本，最后从 apk 中按设备支持的 ABI 解压到私有目录 "sofix" 再按绝对路径加载。
 * 全部失败时抛出第一次加载的 UnsatisfiedLinkError
 */
public class SoFix {

    public static void loadLibrary(Context context, String libName, SoLoader loader) {
        try {
            loader.loadLibrary(libName);
            return;
        } catch (UnsatisfiedLinkError error) {
            Timber.w(error, "SoFix: loadLibrary %s failed, trying fallbacks", libName);
            if (!loadFallback(context, libName, loader)) {
                throw error;
            }
        }
    }

    private static boolean loadFallback(Context context, String libName, SoLoader loader) {
        String fileName = System.mapLibraryName(libName);
        ApplicationInfo info = context.getApplicationInfo();
        if (info.nativeLibraryDir != null) {
            File file = new File(info.nativeLibraryDir, fileName);
            if (tryLoad(file, loader)) {
                return true;
            }
        }
        File dir = context.getDir("sofix", Context.MODE_PRIVATE);
        if (info.sourceDir != null) {
            File apk = new File(info.sourceDir);
            dir = new File(dir, apk.length() + "_" + apk.lastModified());
            dir.mkdirs();
        }
        File extracted = new File(dir, fileName);
        if (tryLoad(extracted, loader)) {
            return true;
        }
        if (extractFromApk(info.sourceDir, fileName, extracted)) {
            return tryLoad(extracted, loader);
        }
        return false;
    }

    private static boolean tryLoad(File file, SoLoader loader) {
        if (!file.isFile()) {
            return false;
        }
        try {
            loader.load(file.getAbsolutePath());
            return true;
        } catch (UnsatisfiedLinkError e) {
            Timber.w(e, "SoFix: load %s failed", file);
            return false;
        }
    }

    private static String[] supportedAbis() {
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS != null) {
            return Build.SUPPORTED_ABIS;
        }
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    private static boolean extractFromApk(String apkPath, String fileName, File target) {
        if (apkPath == null) {
            return false;
        }
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            for (String abi : supportedAbis()) {
                if (abi == null) {
                    continue;
                }
                ZipEntry entry = zipFile.getEntry("lib/" + abi + "/" + fileName);
                if (entry == null) {
                    continue;
                }
                InputStream in = null;
                OutputStream out = null;
                File temp = new File(target.getPath() + ".tmp");
                try {
                    in = zipFile.getInputStream(entry);
                    out = new FileOutputStream(temp);
                    byte[] buffer = new byte[16 * 1024];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    out.flush();
                } finally {
                    FileUtils.closeSilent(in, out);
                }
                return temp.renameTo(target);
            }
        } catch (Exception e) {
            Timber.w(e, "SoFix: extract %s failed", fileName);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }
}
