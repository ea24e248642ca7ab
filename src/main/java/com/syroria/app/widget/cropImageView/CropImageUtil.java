/*
 * Static helpers for picked images: one resolves a content URI to the file path stored in its DATA
 * column, and the other turns a file's EXIF orientation tag into a clockwise rotation of 0, 90,
 * 180 or 270 degrees. When the URI has no row or the file can't be read, they return null or 0
 * rather than throwing.
 */
package com.syroria.app.widget.cropImageView;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.syroria.app.utils.LogUtil;

import java.io.IOException;

public class CropImageUtil
{
    /**
     * 根据 URI 获取绝对路径
     *
     * @param context Context
     * @param uri     URI
     * @return 绝对路径
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        // A null cursor from the resolver yields null without further work.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return filePath;
        }
        try {
            // An empty result leaves filePath null, and only the first row is read; the finally
            // block closes the cursor even if the column lookup throws.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return filePath;
    }

    public static int getPicRotation(String path) {
        try {
            ExifInterface exifInterface;
            try {
                // An unreadable or missing file is logged and treated as unrotated (0).
                exifInterface = new ExifInterface(path);
            } catch (IOException e) {
                LogUtil.i("Can't read EXIF tags from file [%s]", path);
                return 0;
            }

            int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            LogUtil.i("CropImageUtil", "exifOrientation:" + exifOrientation);
            int rotate = 0;
            // Mirrored orientations are reduced to a rotation only: TRANSVERSE gives 90, TRANSPOSE
            // gives 270 and FLIP_VERTICAL gives 180, while NORMAL, FLIP_HORIZONTAL and unknown
            // values give 0.
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotate = 270;
                    break;
                default:
                    break;
            }


            return rotate;
        } catch (Throwable ignored) {
        }
        return 0;
    }
}
