/*
 * Supplies one stable 62-character device id. Three stores (files on external storage, system
 * settings, shared preferences) are sorted by priority, highest first. getUdid returns the first
 * stored value that passes the signature check. If none does, all stores are cleared, a new id is
 * generated, and it is written to every store. The result is cached in a static field. Each store
 * fails quietly, so one store that cannot be read or written does not stop the others.
 */
package cn.m4399.analy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class UdidProvider {
    /**
     * Only a non-empty value short-circuits getUdid. If no id can be found or generated, "" is
     * stored here and the next call starts over.
     */
    private static String cachedUdid;
    private static final String[] storageDirNames = new String[]{
            ".system_ext", ".system_process",
            "Download", "Music",
            "Video", "Picture",
    };

    /**
     * Filled once by the static block below and sorted in place. Iteration order therefore runs
     * file (4), then settings (3), then preferences (2), and that order is used for read, clear
     * and save.
     */
    private static List<UdidStore> providers = new LinkedList<>();

    private static class ProviderRegistry {
        private ProviderRegistry() {
            providers.add(new FileStore());
            providers.add(new SettingsStore());
            providers.add(new PreferencesStore());
            sortProviders();
        }

        private void sortProviders() {
            // Descending order.
            Collections.sort(providers, new Comparator<UdidStore>() {
                @Override
                public int compare(UdidStore left, UdidStore right) {
                    // Subtracting right from left puts the higher priority first. The small fixed
                    // priorities cannot overflow.
                    return right.priority - left.priority;
                }
            });
        }
    }

    static {
        new ProviderRegistry();
    }

    private static abstract class UdidStore implements Comparable {
        int priority = 0;

        public abstract void clear();

        public abstract void save(String udid) throws Exception;

        public abstract String read();

        @Override
        public int compareTo(@NonNull Object o) {
            // This natural ordering is also descending, but sortProviders passes its own
            // comparator, so the sort does not use it.
            return ((UdidStore) o).priority - priority;
        }
    }

    private static class FileStore extends UdidStore {
        private FileStore() {
            this.priority = 4;
        }

        @Override
        public void clear() {
            clearExternal();
        }

        @Override
        public void save(String udid) throws Exception {
            writeExternal(udid);
        }

        @Override
        public String read() {
            return readExternal();
        }


        /**
         * An empty path makes every FileStore operation a no-op on API level 29 and above.
         */
        private String getExternalDir() {
            // The external storage root is not used on Android 10 or later.
            if (Build.VERSION.SDK_INT >= 29)
                return "";

            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        private String readExternal() {
            final String android11DirPath = getExternalDir();
            if (StringUtils2.isEmpty(android11DirPath))
                return "";

            File dir = new File(android11DirPath);
            File udd;

            // The subdirectories are tried in array order, and the first readable .sys_idx0 wins,
            // even if its content later fails verification.
            for (final String subDirName : storageDirNames) {
                File root = new File(dir, subDirName);
                if (!root.exists() || !root.isDirectory())
                    continue;
                udd = new File(root, ".sys_idx0");
                if (!udd.canRead())
                    continue;
                try {
                    return IoUtils.readFileUtf8(udd);
                } catch (Exception ignored) {
                }
            }
            return "";
        }

        /**
         *
         * <p>On Android 9.0 and lower, this saves UDID to EXTERNAL_STORAGE directory
         * and its subdirectories.</p>
         *
         * <p>The exception type of {@code Exception} will be captured by the outer logic, and
         * this won't cause the subsequent flow to terminate, because there is a separate loop
         * to call the saving logic covered by {@code try ... catch ...}.</p>
         *
         * @param udid the udid to save
         * @throws Exception once thrown, serve in invoker {@link #save(String)}
         */
        private void writeExternal(String udid) throws Exception {
            final String android11DirPath = getExternalDir();
            if (StringUtils2.isEmpty(android11DirPath))
                return;

            File dir = new File(android11DirPath);
            File udd;

            // This is the only throwing path, and getUdid's save loop catches it. Failures on
            // single files are ignored, so a partial write still returns normally.
            if (!dir.canWrite() || !dir.canRead())
                throw new Exception("setExStorageUDID failed");

            for (final String subDirName : storageDirNames) {
                File root = new File(dir, subDirName);
                if (!root.exists())
                    root.mkdir();
                if (root.isDirectory()) {
                    udd = new File(root, ".sys_idx0");
                    try {
                        IoUtils.writeFileString(udd, udid);
                    } catch (Exception ignored) {
                    }
                }
            }
            // This extra copy at the storage root is written and deleted, but readExternal does
            // not read it.
            udd = new File(dir, ".cn.m4399.udid.txt");
            try {
                IoUtils.writeFileString(udd, udid);
            } catch (Exception ignored) {
            }
        }

        private boolean clearExternal() {
            final String android11DirPath = getExternalDir();
            if (StringUtils2.isEmpty(android11DirPath))
                return false;

            File dir = new File(android11DirPath);
            if (!dir.canWrite())
                return false;

            // delete file which named ".sys_idx0"
            for (final String subDirName : storageDirNames) {
                File root = new File(dir, subDirName);
                if (!root.exists() || !root.isDirectory())
                    continue;
                File udd = new File(root, ".sys_idx0");
                try {
                    udd.delete();
                } catch (Exception ignored) {
                }
            }
            // delete file which named ".cn.m4399.udid.txt"
            File udd = new File(android11DirPath, ".cn.m4399.udid.txt");
            // File.delete reports failure by returning false rather than throwing, so this method
            // returns true whenever the root is writable.
            try {
                udd.delete();
            } catch (Exception ignored) {
                return false;
            }
            return true;
        }
    }

    private static class SettingsStore extends UdidStore {
        private SettingsStore() {
            this.priority = 3;
        }

        @Override
        public void clear() {
            clearSettings();
        }

        @Override
        public void save(String udid) throws Exception {
            writeSettings(udid);
        }

        @Override
        public String read() {
            return readSettings();
        }

        /**
         * On API level 23 and above, nothing is written. Reading is still attempted there, so a
         * value written earlier can still be found.
         */
        private void writeSettings(String uuid) throws Exception {
            // Writing system settings is skipped on Android 6.0 and later
            if (Build.VERSION.SDK_INT >= 23)
                return;

            try {
                Settings.System
                        .putString(
                                SdkContext.getContext().getContentResolver(),
                                "cn.m4399.analytics", uuid);
            } catch (Exception e) {
                throw new Exception("setSettingUDID failed: setting save id failed");
            }
        }

        private String readSettings() {
            String uuid = "";
            try {
                // Settings.System.getString returns null when the key is absent, so this can
                // return null as well as "".
                uuid = Settings.System
                        .getString(
                                SdkContext.getContext().getContentResolver(),
                                "cn.m4399.analytics");
            } catch (Exception ignored) {
            }
            return uuid;
        }

        private boolean clearSettings() {
            if (Build.VERSION.SDK_INT >= 23)
                return false;

            try {
                Settings.System
                        .putString(
                                SdkContext.getContext().getContentResolver(),
                                "cn.m4399.analytics", null);
            } catch (Exception ignored) {
                return false;
            }
            return true;
        }
    }

    private static class PreferencesStore extends UdidStore {
        private PreferencesStore() {
            this.priority = 2;
        }

        @Override
        public void clear() {
            clearPrefs();
        }

        @Override
        public void save(String udid) throws Exception {
            writePrefs(udid);
        }

        @Override
        public String read() {
            return readPrefs();
        }

        private boolean writePrefs(String udid) {
            int workMode = Context.MODE_PRIVATE;

            // The file and key match those in readPrefs and clearPrefs. The boolean from commit is
            // dropped by save, so a failed commit is silent.
            SharedPreferences pref = SdkContext.getContext()
                    .getSharedPreferences("cn.m4399.analytics", workMode);
            SharedPreferences.Editor ed = pref.edit();
            ed.putString("udid_key", udid);
            return ed.commit();
        }

        private String readPrefs() {
            int workMode = Context.MODE_PRIVATE;
            SharedPreferences pref = SdkContext.getContext()
                    .getSharedPreferences("cn.m4399.analytics", workMode);
            return pref.getString("udid_key", "");
        }

        private boolean clearPrefs() {
            int workMode = Context.MODE_PRIVATE;
            SharedPreferences pref = SdkContext.getContext()
                    .getSharedPreferences("cn.m4399.analytics", workMode);
            SharedPreferences.Editor ed = pref.edit();
            ed.remove("udid_key");
            return ed.commit();
        }
    }

    /**
     * Builds 48 characters and then appends a 14-character signature, 62 in all. Characters 0–13
     * are the local time as yyyyMMddhhmmss. Calendar.HOUR is 12-hour, so 3 pm gives 03. Characters
     * 14–45 are the MD5 hex of a system UUID, 46–47 are "00", and 48–61 are the first 14 hex
     * digits of MD5 over the fixed prefix plus the first 48.
     */
    private static String generateUdid() throws Exception {
        StringBuilder builder = new StringBuilder();

        String sysUuid;
        if (Build.VERSION.SDK_INT >= 26) {
            sysUuid = UUID.randomUUID().toString();
        } else {
            File uuid = new File("/proc/sys/kernel/random/uuid");
            // Below API level 26, the UUID comes from the kernel's random UUID file. If that read
            // yields empty text, md5Text returns "" and substring(0, 32) throws, so loadUdid
            // returns "".
            sysUuid = StringUtils2.trimText(IoUtils.readFileUtf8(uuid));
        }

        Calendar current = Calendar.getInstance();
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH) + 1;
        int day = current.get(Calendar.DAY_OF_MONTH);
        int hour = current.get(Calendar.HOUR);
        int minute = current.get(Calendar.MINUTE);
        int second = current.get(Calendar.SECOND);

        builder.append(String.format(Locale.getDefault(), "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second));
        builder.append(Md5Hasher.md5Text(sysUuid).substring(0, 32));
        builder.append("00");
        String sign = Md5Hasher.md5Text("cn.m4399.uuid" + builder.toString()).substring(0, 14);
        builder.append(sign);

        return builder.toString();
    }

    /**
     * The length check of 62 runs before verifyUdid, which relies on it for substring(48) and
     * charAt(47).
     */
    public static String getUdid() {
        if (!StringUtils2.isEmpty(cachedUdid))
            return cachedUdid;

        // Below Android 10, without this permission no store is read and nothing is generated or
        // cached.
        if (Build.VERSION.SDK_INT < 29
                && !PermissionUtils.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return "";

        String str = "";
        for (UdidStore store : providers) {
            try {
                str = store.read();
                if (!StringUtils2.isEmpty(str) && str.length() == 62 && verifyUdid(str) != -1) {
                    cachedUdid = str;
                    return str;
                }
            } catch (Exception ignored) {
            }
        }
        // load new one
        str = loadUdid();
        cachedUdid = str;
        return str;
    }

    /**
     * Every store is cleared before generation, so a stale or tampered value cannot survive in a
     * lower-priority store. If generation then fails, the stores stay empty and "" is returned.
     */
    private static String loadUdid() {
        // Clear the previous one
        for (UdidStore store : providers) {
            try {
                store.clear();
            } catch (Exception ignored) {
            }
        }

        String udid = "";
        try {
            udid = generateUdid();
            // Save the new one
            for (UdidStore store : providers) {
                try {
                    store.save(udid);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return udid;
    }

    /**
     * Validate the udid
     *
     * @param udid the udid to check
     * @return -1 invalid, otherwise the type digit at index 47 (0 or 1)
     */
    private static int verifyUdid(String udid) {
        // The signature covers the first 48 characters, and characters 48–61 must equal the first
        // 14 hex digits of that MD5. Character 47 must also be '0' or '1'. generateUdid always
        // writes '0' there, so its ids verify as type 0.
        String sign = udid.substring(0, 48);
        String md5 = Md5Hasher.md5Text(("cn.m4399.uuid" + sign));
        int type = -1;
        if (udid.substring(48).equals(md5.substring(0, 14))
                && (udid.charAt(47) == '0'
                || udid.charAt(47) == '1')) {
            type = udid.charAt(47) == '0' ? 0 : 1;
        }
        return type;
    }
}
