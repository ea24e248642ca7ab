/*
 * Assigns stable integer ids to package names and persists the map with Java serialization to the
 * file from c.x(). Before each save, the previous contents are copied to the file from c.d(),
 * which serves as a fallback. load should run first to restore state. getOrAssignId hands out the
 * id after the stored counter and saves on every new assignment, while getId only looks ids up.
 * Access to the map is guarded by the map's own monitor.
 */
package app.gamedetail;

import com.lody.virtual.os.c;
import com.lody.virtual.server.pm.parser.VPackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class PackageIdStore {
    private static final String TAG = "o6";
    private final HashMap<String, Integer> packageIds = new HashMap<>();
    /**
     * Holds the last id handed out; getOrAssignId pre-increments it, so the first id ever assigned
     * is 10001.
     */
    private int nextId = 10000;

    private void saveToFile() {
        File activeStoreFile = c.x();
        File backupStoreFile = c.d();
        // Before overwriting, the current file is copied to the backup path, so load can still
        // fall back to the previous state if the active file cannot be read.
        if (activeStoreFile.exists()) {
            if (backupStoreFile.exists() && !backupStoreFile.delete()) {
                Logger4.e(
                        TAG,
                        "Warning: Unable to delete the expired file --\n "
                                + backupStoreFile.getPath()
                );
            }
            try {
                FileUtils3.copyFile(activeStoreFile, backupStoreFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (FileOutputStream fos = new FileOutputStream(activeStoreFile);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            // The counter is written before the map, and loadFrom reads them back in that same
            // order.
            oos.writeInt(nextId);
            oos.writeObject(packageIds);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void load() {
        packageIds.clear();
        // Falls back to the backup only when the active file is missing or fails to deserialize;
        // any Throwable while reading counts as failure.
        if (!loadFrom(c.x())) {
            loadFrom(c.d());
        }
    }

    private boolean loadFrom(File file) {
        if (!file.exists()) {
            return false;
        }
        try (FileInputStream fis = new FileInputStream(file);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            nextId = ois.readInt();
            HashMap<String, Integer> map = (HashMap<String, Integer>) ois.readObject();
            packageIds.putAll(map);
            return true;
        } catch (Throwable e) {
            // Ignore
        }
        return false;
    }

    public int getOrAssignId(VPackage p) {
        synchronized (packageIds) {
            // Keys by p.p, or by p.m when p.p is null.
            String packageName = p.p;
            if (packageName == null) {
                packageName = p.m;
            }
            Integer id = packageIds.get(packageName);
            if (id != null) {
                return id;
            }
            // This local shadows the field. For example, a counter of 10005 becomes 10006, which
            // is stored, saved and returned.
            int nextId = ++this.nextId;
            packageIds.put(packageName, nextId);
            // Saving inside the lock keeps file writes in the same order as the assignments.
            saveToFile();
            return nextId;
        }
    }

    public int getId(String packageName) {
        synchronized (packageIds) {
            Integer id = packageIds.get(packageName);
            if (id != null) {
                return id;
            }
        }
        // -1 means the name was never assigned or loaded.
        return -1;
    }
}
