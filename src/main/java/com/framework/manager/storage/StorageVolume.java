package com.framework.manager.storage;

import android.os.StatFs;

import java.io.File;

/**
 * 一个存储卷。类型：0 应用内部目录，1 内置存储（主外部存储），2 外置存储卡
 */
public class StorageVolume {
    public static final int TYPE_APP_INTERNAL = 0;
    public static final int TYPE_INTERNAL_SDCARD = 1;
    public static final int TYPE_EXTERNAL_SDCARD = 2;

    private final String path;
    private final int storageType;

    public StorageVolume(String path, int storageType) {
        this.path = path;
        this.storageType = storageType;
    }

    /**
     * 卷的根目录
     */
    public String getPath() {
        return path;
    }

    public int getStorageType() {
        return storageType;
    }

    /**
     * 可用空间（字节），无法读取时为 0
     */
    public long getFreeSpace() {
        try {
            StatFs statFs = new StatFs(path);
            return statFs.getAvailableBytes();
        } catch (Throwable e) {
            return new File(path).getUsableSpace();
        }
    }

    public long getTotalSpace() {
        try {
            StatFs statFs = new StatFs(path);
            return statFs.getTotalBytes();
        } catch (Throwable e) {
            return new File(path).getTotalSpace();
        }
    }

    public boolean canWrite() {
        return new File(path).canWrite();
    }

    @Override
    public String toString() {
        return "StorageVolume{path=" + path + ", type=" + storageType
                + ", free=" + getFreeSpace() + ", total=" + getTotalSpace() + "}";
    }
}
