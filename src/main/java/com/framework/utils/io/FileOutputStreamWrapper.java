package com.framework.utils.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * FileOutputStream，创建时先建好文件所在目录
 */
public class FileOutputStreamWrapper extends FileOutputStream {

    public FileOutputStreamWrapper(File file) throws FileNotFoundException {
        super(prepare(file));
    }

    public FileOutputStreamWrapper(File file, boolean append) throws FileNotFoundException {
        super(prepare(file), append);
    }

    public FileOutputStreamWrapper(String path) throws FileNotFoundException {
        this(new File(path));
    }

    private static File prepare(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
}
