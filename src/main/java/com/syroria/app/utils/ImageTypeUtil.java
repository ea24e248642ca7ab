package com.syroria.app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

public class ImageTypeUtil {

    /**
     * The image type of the file from its first bytes: "jpg", "png", "gif", "bmp" or "webp". For a
     * path that is no readable file (such as a URL) the extension decides; "" when unknown.
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        if (file.isFile()) {
            byte[] head = new byte[12];
            int read = 0;
            try {
                InputStream in = new FileInputStream(file);
                try {
                    read = in.read(head);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                LogUtil.e("ImageTypeUtil", "getFileType: " + e);
            }
            String type = typeOf(head, read);
            if (!type.isEmpty()) {
                return type;
            }
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return ext.equals("jpeg") ? "jpg" : ext;
    }

    private static String typeOf(byte[] b, int len) {
        if (len >= 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) {
            return "jpg";
        }
        if (len >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (len >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "gif";
        }
        if (len >= 2 && b[0] == 'B' && b[1] == 'M') {
            return "bmp";
        }
        if (len >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        return "";
    }
}
