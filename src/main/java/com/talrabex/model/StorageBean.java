package com.talrabex.model;

/**
 * A storage volume: its root path and whether it is mounted.
 */
public class StorageBean {
    private final String path;
    private final boolean mounted;

    public StorageBean(String path, boolean mounted) {
        this.path = path;
        this.mounted = mounted;
    }

    public String getPath() {
        return path;
    }

    public boolean isMounted() {
        return mounted;
    }
}
