package com.framework.utils.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * RandomAccessFile，创建时先建好文件所在目录
 */
public class RandomAccessFileWrapper extends RandomAccessFile {

    public RandomAccessFileWrapper(File file, String mode) throws FileNotFoundException {
        super(prepare(file), mode);
    }

    public RandomAccessFileWrapper(String path, String mode) throws FileNotFoundException {
        this(new File(path), mode);
    }

    private static File prepare(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
}
