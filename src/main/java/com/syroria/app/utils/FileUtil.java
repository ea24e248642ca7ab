package com.syroria.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;

import com.syroria.app.activity.preview.PosterDownloadCompletedListener;
import com.syroria.app.common.Constant;
import com.syroria.lib_utils.utils.DeviceAppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    private static final String TAG = "FileUtil";
    /** Prefix of the settings keys specialSave writes. */
    private static final String SPECIAL_SAVE_PREFIX = "special_save_";

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Makes the directory (and its parents); true when it exists afterwards.
     */
    public static boolean createDirPath(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Makes the app's directories on the storage root.
     */
    public static void createAPPPath() {
        String[] dirs = {Constant.PROJ_DIR, Constant.LOG_DIR, Constant.DB_DIR, Constant.UPDATE_VERSION_DIR,
                Constant.CACHE_DIR, Constant.CACHE_MATERIAL_DIR, Constant.PIC_CACHE_DIR, Constant.TEMP_GAME_DIR,
                Constant.PICTURES_DIR, Constant.SCREENSHOT_DIR, Constant.POSTER_DIR, Constant.MEDIA_DIR,
                Constant.MEDIA_THUMBNAIL_DIR, Constant.MY_QR_CODE_DIR};
        for (String dir : dirs) {
            createDirPath(dir);
        }
    }

    /**
     * Whether f is a directory that exists or could be made.
     */
    public static boolean checkFile(File f) {
        if (f == null) {
            return false;
        }
        if (f.exists()) {
            return f.isDirectory();
        }
        return f.mkdirs();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /**
     * Deletes the file, or the directory with all it holds.
     */
    public static void deleteAllFiles(File root) {
        if (root == null || !root.exists()) {
            return;
        }
        File[] files = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                } else {
                    f.delete();
                }
            }
        }
        root.delete();
    }

    public static boolean copyFile(String oldPath, String newPath) {
        return copyFile(new File(oldPath), new File(newPath));
    }

    public static boolean copyFile(File oldFile, File newFile) {
        if (oldFile == null || !oldFile.isFile()) {
            return false;
        }
        if (newFile.getParentFile() != null) {
            newFile.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(oldFile);
            out = new FileOutputStream(newFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "copyFile: " + e);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Copies everything in oldPath into newPath (made when missing), sub-directories included.
     */
    public static void copyFolder(String oldPath, String newPath) {
        File src = new File(oldPath);
        File[] files = src.listFiles();
        if (files == null) {
            return;
        }
        createDirPath(newPath);
        for (File f : files) {
            File target = new File(newPath, f.getName());
            if (f.isDirectory()) {
                copyFolder(f.getAbsolutePath(), target.getAbsolutePath());
            } else {
                copyFile(f, target);
            }
        }
    }

    /**
     * Writes the bytes to the file at path; the file, or null when writing failed.
     */
    public static File getFileFromBytes(byte[] bytes, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            return file;
        } catch (IOException e) {
            LogUtil.e(TAG, "getFileFromBytes: " + e);
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * The size of the file in bytes; 0 when it does not exist.
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * The size in bytes of all files under dir.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getDirSize(f);
            }
        }
        return size;
    }

    /**
     * Keeps a value (such as an installed game's version) under flag.
     */
    public static void specialSave(String flag, String value) {
        SPUtil.setString(SPECIAL_SAVE_PREFIX + flag, value);
    }

    /**
     * The value specialSave kept under flag; "" when none.
     */
    public static String getSpecialSaveValue(String flag) {
        return SPUtil.getString(SPECIAL_SAVE_PREFIX + flag, "");
    }

    /**
     * Draws the view into a bitmap and saves it as the PNG dir + fileName, then lets the gallery
     * index it. The outcome text goes to the listener when there is one, else it is shown as a
     * toast when showToast is set. Returns the bitmap, or null when nothing could be drawn or
     * written.
     */
    public static Bitmap saveScreenshotPic(View view, String fileName, String dir, Context context,
                                           boolean showToast, PosterDownloadCompletedListener listener) {
        Bitmap bitmap = view == null ? null : createBitmap(view);
        String result;
        if (bitmap == null) {
            result = "保存失败";
        } else {
            createDirPath(dir);
            File file = new File(dir, fileName);
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                result = "图片已保存至" + file.getAbsolutePath();
                if (context != null) {
                    MediaScannerConnection.scanFile(context.getApplicationContext(),
                            new String[]{file.getAbsolutePath()}, null, null);
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "saveScreenshotPic: " + e.getMessage());
                result = "保存失败";
                bitmap = null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (listener != null) {
            listener.result(result);
        } else if (showToast) {
            ToastUtil.show(result);
        }
        return bitmap;
    }

    /**
     * Draws the view (at its laid-out size) into a bitmap.
     */
    public static Bitmap createBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Opens the system installer for the APK at path.
     */
    public static void installNewVersion(Activity activity, String path) {
        DeviceAppUtils.Companion.installGameInSystem(path, activity);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
