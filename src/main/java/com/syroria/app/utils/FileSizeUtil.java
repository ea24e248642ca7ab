package com.syroria.app.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * The size of the file, or of all files in the directory, in the unit sizeType names
     * (1 B, 2 KB, 3 MB, 4 GB), to two decimals.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = FileUtil.getDirSize(new File(filePath));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / (1024d * 1024d);
                break;
            case SIZETYPE_GB:
                value = size / (1024d * 1024d * 1024d);
                break;
            default:
                value = size;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
