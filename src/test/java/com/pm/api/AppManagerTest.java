package com.pm.api;

import android.app.Activity;

import com.syroria.app.host.AppTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The engine API installs a downloaded game APK into the virtual space and removes it again. */
public class AppManagerTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A minimal APK (manifest only) packed by aapt, as a downloaded game would be. */
    private File guestApk(String pkg, int versionCode) throws Exception {
        File dir = tmp.newFolder();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pkg
                + "\" android:versionCode=\"" + versionCode + "\" android:versionName=\"1.0\"><application android:label=\"Guest\" /></manifest>")
                .getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, "guest.apk");
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return apk;
    }

    @Test
    public void installsChecksAndUninstallsAGuestApp() throws Exception {
        AppManagerHelper manager = AppManagerHelper.Companion.getINSTANCE();
        // what the virtual-app library's application lifecycle does at start
        manager.attachBaseContext(RuntimeEnvironment.getApplication(), "", "", "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String pkg = "com.example.guestgame";
        assertFalse(manager.isInstall(pkg));

        manager.install(activity, pkg, guestApk(pkg, 3).getPath());

        assertTrue(manager.isInstall(pkg));
        assertTrue(manager.getUid(pkg) >= 0);
        assertEquals(pkg, manager.getPackageInfo(pkg).packageName);
        assertEquals(3, manager.getPackageInfo(pkg).versionCode);

        manager.uninstall(pkg);
        assertFalse(manager.isInstall(pkg));
        assertEquals(-1, manager.getUid(pkg));
    }
}
