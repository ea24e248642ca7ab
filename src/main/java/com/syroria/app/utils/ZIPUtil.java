package com.syroria.app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZIPUtil {

    /**
     * Unzips the archive at zipFileString into outPathString.
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            UnZipFolder(inZip, outPathString);
        } finally {
            inZip.close();
        }
    }

    /**
     * Unzips every entry of the stream into outPathString; entries that would land outside it are
     * refused.
     */
    public static void UnZipFolder(ZipInputStream inZip, String outPathString) throws Exception {
        File outDir = new File(outPathString);
        outDir.mkdirs();
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        ZipEntry zipEntry;
        byte[] buffer = new byte[8192];
        while ((zipEntry = inZip.getNextEntry()) != null) {
            File target = new File(outDir, zipEntry.getName());
            if (!target.getCanonicalPath().startsWith(outCanonical)) {
                throw new IOException("zip entry outside the target directory: " + zipEntry.getName());
            }
            if (zipEntry.isDirectory()) {
                target.mkdirs();
                continue;
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(target);
            try {
                int len;
                while ((len = inZip.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        }
    }
}
