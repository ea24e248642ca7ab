package com.syroria.app.utils;

import android.content.Context;

import java.io.File;

public class PictureUtil {

    /**
     * A directory for the thumbnails of a video being edited, in the app's cache (made when
     * missing); its path.
     */
    public static String getSaveEditThumbnailDir(Context context) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "edit_thumbnail");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Deletes the file, or the directory with all it holds.
     */
    public static void deleteFile(File file) {
        FileUtil.deleteAllFiles(file);
    }
}
