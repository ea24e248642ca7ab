// Stand-in for the VirtualApp engine's VirtualCore (com.lody.virtual, an obfuscated commercial
// build, not served). The engine itself (running guest APKs in a virtual environment) is not
// rebuilt: this plain stand-in keeps a registry of "installed" guest APKs (copied into the host's
// private storage) so the project's code can install, query and uninstall; it launches nothing.
// Member names follow the obfuscated build the project calls (a, b, c, d, i, m, n, s, B).
package com.lody.virtual.client.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.lody.virtual.os.c;
import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class VirtualCore {
    private static final String REGISTRY = "virtual_core_installed";
    private static final VirtualCore INSTANCE = new VirtualCore();

    private Context context;
    private com.lody.virtual.client.core.f settingConfig;
    private f appRequestListener;
    private final List<a> initializers = new ArrayList<>();
    private final List<d> appCallbacks = new ArrayList<>();

    public static VirtualCore get() {
        return INSTANCE;
    }

    /** get() under the name other callers use. */
    public static VirtualCore K() {
        return INSTANCE;
    }

    /** Whether the engine has been started (a(Application, f) called). */
    public boolean z() {
        return context != null;
    }

    /** The host process's ActivityThread (android.app.ActivityThread.currentActivityThread()), or null. */
    public static Object O() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Registers the listener for install / uninstall requests made by guest apps. */
    public void a(f listener) {
        this.appRequestListener = listener;
    }

    /** The host context. */
    public Context c() {
        return context;
    }

    /** Whether the package is installed in the engine (for user 0). */
    public boolean e(String packageName) {
        return b(packageName, 0) != null;
    }

    /** Installs a guest APK and reports the result to the callback. */
    public void a(String apkPath, InstallOptions options, g callback) {
        InstallResult result = c(apkPath, options);
        if (callback != null) callback.onFinish(result);
    }

    /** Engine start-up: remembers the host context and its configuration. */
    public void a(Application app, com.lody.virtual.client.core.f config) {
        this.context = app;
        this.settingConfig = config;
    }

    /** Registers a process initializer; in the host (main) process onMainActivityCreate runs at once. */
    public void a(a initializer) {
        initializers.add(initializer);
        initializer.onMainActivityCreate();
    }

    /** Registers the guest app lifecycle callback (never called: no guest app runs in the stand-in). */
    public void a(d callback) {
        appCallbacks.add(callback);
    }

    public Context getContext() {
        return context;
    }

    public com.lody.virtual.client.core.f getSettingConfig() {
        return settingConfig;
    }

    /** The host's real ActivityManager (the engine would give the un-hooked IActivityManager). */
    public Object getUnHookActivityManager() {
        return context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    private SharedPreferences registry() {
        return context.getSharedPreferences(REGISTRY, Context.MODE_PRIVATE);
    }

    /** Installed guest app info, or null when the package is not installed. */
    public InstalledAppInfo b(String packageName, int userId) {
        if (context == null || packageName == null) return null;
        String path = registry().getString(packageName, null);
        if (path == null || !new File(path).exists()) return null;
        return new InstalledAppInfo(packageName, path);
    }

    /** Installs (copies and registers) a guest APK. */
    public InstallResult c(String apkPath, InstallOptions options) {
        InstallResult result = new InstallResult();
        try {
            File apk = new File(apkPath);
            if (!apk.exists()) {
                result.error = "apk not found: " + apkPath;
                return result;
            }
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
            if (info == null) {
                result.error = "can not parse apk: " + apkPath;
                return result;
            }
            result.packageName = info.packageName;
            InstalledAppInfo old = b(info.packageName, 0);
            if (old != null && options != null && options.updateStrategy == InstallOptions.b.NOT_UPDATE) {
                result.a = true;
                result.isUpdate = false;
                return result;
            }
            if (old != null && options != null && options.updateStrategy == InstallOptions.b.COMPARE_VERSION) {
                PackageInfo oldInfo = context.getPackageManager().getPackageArchiveInfo(old.apkPath, 0);
                if (oldInfo != null && oldInfo.versionCode > info.versionCode) {
                    result.a = true;
                    result.isUpdate = false;
                    return result;
                }
            }
            File target = c.k(info.packageName);
            if (target.getParentFile() != null) target.getParentFile().mkdirs();
            if (!apk.getCanonicalPath().equals(target.getCanonicalPath())) {
                copy(apk, target);
            }
            registry().edit().putString(info.packageName, target.getAbsolutePath()).apply();
            result.isUpdate = old != null;
            result.a = true;
        } catch (Exception e) {
            result.error = e.toString();
        }
        return result;
    }

    private static void copy(File from, File to) throws java.io.IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    /** Kills a guest app's processes (none run in the stand-in). */
    public void d(String packageName, int userId) {
    }

    /** Whether the package is a 64-bit guest app (the stand-in has no 64-bit engine). */
    public boolean i(String packageName) {
        return false;
    }

    /** Whether the 64-bit engine companion is installed. */
    public boolean s() {
        return false;
    }

    /** Whether the keep-alive service is needed. */
    public boolean B() {
        return false;
    }

    /** Target SDK the engine presents to guests: the host's. */
    public int n() {
        return context == null ? android.os.Build.VERSION.SDK_INT : context.getApplicationInfo().targetSdkVersion;
    }

    /** Uninstalls a guest app: forgets it and removes its files. */
    public boolean m(String packageName) {
        if (context == null) return false;
        boolean had = registry().contains(packageName);
        registry().edit().remove(packageName).apply();
        deleteAll(c.c(packageName));
        return had;
    }

    private static void deleteAll(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }

    /** Process initializer (VirtualInitializer). */
    public abstract static class a {
        protected final VirtualCore core;
        protected final Application application;

        public a(VirtualCore core, Application application) {
            this.core = core;
            this.application = application;
        }

        public void onMainActivityCreate() {
        }

        public void onChildProcessCreate() {
        }

        public void onVirtualProcessCreate() {
        }

        public void onServerProcessCreate() {
        }
    }

    /** Listener for install / uninstall requests from guest apps (AppRequestListener). */
    public interface f {
        boolean isInstall2System(Intent intent);

        void onRequestInstall(String path);

        void onRequestUninstall(String packageName);
    }

    /** Install result callback. */
    public interface g {
        void onFinish(InstallResult result);
    }

    /** Guest app component callbacks. */
    public interface d {
        void onXActivityCreate(Activity activity);

        void onXActivityStart(Activity activity);

        void onXActivityResume(Activity activity);

        void onXActivityPause(Activity activity);

        void onXActivityStop(Activity activity);

        void onXActivityDestroy(Activity activity);

        void onXServiceCreate(Service service);

        void onXServiceStart(Service service, Intent intent, int startId);

        void onXServiceDestroy(Service service);
    }
}
