package com.syroria.app.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.syroria.app.common.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class Base64Util {

    /**
     * Decodes a base64 image (a "data:image/...;base64," prefix is allowed) into a new file in the
     * app's pictures directory; its path, or "" when the text could not be decoded or written.
     */
    public static String base64ToImage(String base64) {
        if (base64 == null) {
            return "";
        }
        String data = base64;
        String ext = "jpg";
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            String header = data.substring(0, comma);
            if (header.contains("image/png")) {
                ext = "png";
            } else if (header.contains("image/gif")) {
                ext = "gif";
            }
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            FileUtil.createDirPath(Constant.PICTURES_DIR);
            File file = new File(Constant.PICTURES_DIR, System.currentTimeMillis() + "." + ext);
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("Base64Util", "base64ToImage: " + e);
            return "";
        }
    }

    /**
     * The bitmap as JPEG, base64-encoded without line breaks; null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
