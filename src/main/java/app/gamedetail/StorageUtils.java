package app.gamedetail;

import android.content.Context;
import android.os.Environment;

import com.talrabex.model.StorageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's storage volumes, found from the app's external files directories.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static List<StorageBean> getStorageData(Context context) {
        List<StorageBean> list = new ArrayList<StorageBean>();
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null) {
            return list;
        }
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            // <volume root>/Android/data/<package>/files
            String path = dir.getPath();
            int index = path.indexOf("/Android/data/");
            String root = index > 0 ? path.substring(0, index) : path;
            list.add(new StorageBean(root,
                    Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))));
        }
        return list;
    }

    /**
     * The first mounted volume's path, or null when none is mounted.
     */
    public static String getAvailableStoragePath(List<StorageBean> storages) {
        for (StorageBean storage : storages) {
            if (storage.isMounted()) {
                return storage.getPath();
            }
        }
        return null;
    }
}
