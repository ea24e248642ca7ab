package app.gamedetail;

import com.syroria.app.utils.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the virtual-app engine, on the app's FileUtil.
 */
public class FileUtils3 {

    /** Copies source to target; a copy that fails throws. */
    public static void copyFile(File source, File target) throws IOException {
        if (!FileUtil.copyFile(source, target)) {
            throw new IOException("copy failed: " + source + " -> " + target);
        }
    }
}
