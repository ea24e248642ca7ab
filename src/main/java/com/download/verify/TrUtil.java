package com.download.verify;

import com.download.DownloadModel;

import java.io.File;

/**
 * 种子文件检查
 */
public class TrUtil {

    /**
     * 任务的种子文件(下载文件名 + ".tr", 由 HttpDownloadTrRunnable 写入并解析)是否存在且可读
     */
    public static boolean checkTrFile(DownloadModel model) {
        File trFile = new File(model.getFileName() + ".tr");
        return trFile.isFile() && trFile.canRead();
    }
}
