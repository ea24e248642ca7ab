package com.framework.utils.io;

import java.io.File;
import java.io.FileDescriptor;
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

    /**
     * 写入已打开的文件描述符（例如与 RandomAccessFile 共用），file 仅用于说明目标
     */
    public FileOutputStreamWrapper(File file, FileDescriptor fileDescriptor) {
        super(fileDescriptor);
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
