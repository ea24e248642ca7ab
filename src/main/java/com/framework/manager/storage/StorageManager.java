package com.framework.manager.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.AH;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 存储卷与应用目录管理
 */
public class StorageManager {

    /**
     * 当前可用的存储卷：内置存储（类型 1）、外置存储卡（类型 2，存在时）、应用内部目录（类型 0）
     */
    public static List<StorageVolume> getStorageVolumes() {
        List<StorageVolume> volumes = new ArrayList<>();
        Context context = AH.getApplication();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File primary = Environment.getExternalStorageDirectory();
            if (primary != null) {
                volumes.add(new StorageVolume(primary.getAbsolutePath(), StorageVolume.TYPE_INTERNAL_SDCARD));
            }
        }
        if (context != null) {
            File[] dirs = null;
            try {
                dirs = context.getExternalFilesDirs(null);
            } catch (Throwable e) {
                Timber.w(e);
            }
            if (dirs != null && dirs.length > 1 && dirs[1] != null) {
                String root = volumeRoot(dirs[1]);
                volumes.add(new StorageVolume(root, StorageVolume.TYPE_EXTERNAL_SDCARD));
            }
            volumes.add(new StorageVolume(context.getFilesDir().getAbsolutePath(), StorageVolume.TYPE_APP_INTERNAL));
        }
        return volumes;
    }

    /**
     * ".../Android/data/<包名>/files" 所在卷的根目录
     */
    private static String volumeRoot(File appDir) {
        String path = appDir.getAbsolutePath();
        int index = path.indexOf("/Android/data/");
        return index > 0 ? path.substring(0, index) : path;
    }

    /**
     * 指定类型且可用空间不少于 size 字节的存储卷，没有时为 null
     */
    public static StorageVolume getStorageFreeSpace(int storageType, long size) {
        for (StorageVolume volume : getStorageVolumes()) {
            if (volume.getStorageType() == storageType && volume.getFreeSpace() >= size) {
                return volume;
            }
        }
        return null;
    }

    /**
     * 应用在存储上的根目录（不以 "/" 结尾）：IStorage.getRootPath() 为绝对路径时使用它，
     * 为相对路径时放在内置存储下，为空或存储不可用时使用应用的外部文件目录（再不可用时为内部文件目录）
     */
    public static String getAppPath() {
        String rootPath = ApplicationSwapper.getInstance().getStorage().getRootPath();
        String path = null;
        if (!TextUtils.isEmpty(rootPath)) {
            if (rootPath.startsWith("/")) {
                path = rootPath;
            } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                path = new File(Environment.getExternalStorageDirectory(), rootPath).getAbsolutePath();
            }
        }
        if (path == null) {
            path = fallbackDir(StorageVolume.TYPE_INTERNAL_SDCARD).getAbsolutePath();
        }
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * basePath + subPath 目录，不存在时创建；无法创建或不可写时，改用 fallbackType 对应的
     * 应用目录（0 内部文件目录，1/2 外部文件目录）下的 subPath。返回的路径不以 "/" 结尾
     */
    public static String createLivestrongPath(String basePath, String subPath, int fallbackType) {
        String sub = subPath == null ? "" : subPath;
        File dir = new File((basePath == null ? "" : basePath) + sub);
        if (dir.isDirectory() || dir.mkdirs()) {
            if (dir.canWrite()) {
                return trimEnd(dir.getAbsolutePath());
            }
        }
        File fallback = new File(fallbackDir(fallbackType), sub);
        if (!fallback.exists() && !fallback.mkdirs()) {
            Timber.w("createLivestrongPath: cannot create %s", fallback);
        }
        return trimEnd(fallback.getAbsolutePath());
    }

    /**
     * basePath 下的 name 目录（basePath 为空时用 getAppPath()），不存在时创建
     */
    public static File getDir(String basePath, String name) {
        String base = TextUtils.isEmpty(basePath) ? getAppPath() : basePath;
        File dir = new File(base, name == null ? "" : name);
        if (!dir.exists() && !dir.mkdirs()) {
            File fallback = new File(fallbackDir(StorageVolume.TYPE_INTERNAL_SDCARD), name == null ? "" : name);
            fallback.mkdirs();
            return fallback;
        }
        return dir;
    }

    private static File fallbackDir(int type) {
        Context context = AH.getApplication();
        if (type != StorageVolume.TYPE_APP_INTERNAL) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external;
            }
        }
        return context.getFilesDir();
    }

    private static String trimEnd(String path) {
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }
}
