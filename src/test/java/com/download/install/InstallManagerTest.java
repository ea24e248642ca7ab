package com.download.install;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.download.DownloadManager;
import com.download.DownloadManagerTest;
import com.download.DownloadModel;
import com.framework.utils.AH;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finished download installs through the project's installer (InstallFactory): the system installer is
 * started with the downloaded file, and the package's "added" broadcast records the install as a success.
 */
public class InstallManagerTest extends AppTestBase {

    @Test
    public void downloadedGameStartsSystemInstallerAndInstallIsTracked() throws Exception {
        // the device's package installer
        ShadowPackageManager pm = shadowOf(AH.getApplication().getPackageManager());
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        pm.addActivityIfNotPresent(installer);
        IntentFilter byProvider = new IntentFilter("android.intent.action.INSTALL_PACKAGE");
        byProvider.addDataScheme("content");
        byProvider.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(installer, byProvider);

        byte[] bytes = new byte[50_000];
        new Random(176).nextBytes(bytes);
        backend.putFile("files/snake.apk", bytes);
        DownloadModel model = DownloadManagerTest.download(DownloadManagerTest.game(backend.url() + "/files/snake.apk", bytes));
        waitFor(() -> model.getStatus() == 4);
        List<String> seen = new CopyOnWriteArrayList<>();
        DownloadManager.getInstance().addDownloadTaskChangeListener((kind, m) -> seen.add(kind.name()));

        InstallFactory.install(model);

        Intent started = shadowOf(AH.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("android.intent.action.INSTALL_PACKAGE", started.getAction());
        Uri uri = started.getData();
        assertEquals("com.syroria.app.download.DownloadFileProvider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith(new java.io.File(model.getFileName()).getName()));
        assertTrue(seen.toString(), seen.contains("Installing"));
        waitFor(() -> !InstallManager.getInstance().getRecords().isEmpty());

        // the system reports the package installed
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.snake";
        info.versionCode = 2;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // the system keeps its own copy of the installed apk
        java.io.File installed = new java.io.File(AH.getApplication().getCacheDir(), "app/com.example.snake/base.apk");
        installed.getParentFile().mkdirs();
        java.nio.file.Files.copy(new java.io.File(model.getFileName()).toPath(), installed.toPath());
        info.applicationInfo.sourceDir = installed.getAbsolutePath();
        pm.installPackage(info);
        AH.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.snake")));
        waitFor(() -> model.getStatus() == 5 || model.getStatus() == 11);
        waitFor(() -> InstallManager.getInstance().getRecords().get(0).type != -1);
        assertTrue(InstallManager.getInstance().isLastInstallSuccess("com.example.snake"));
    }

    /** Where no "added" broadcast comes, the user's return to the app (an activity resumes) checks the
     *  pending install and records its result. */
    @Test
    public void returnToTheAppRecordsTheInstallWithoutABroadcast() throws Exception {
        byte[] bytes = new byte[50_000];
        new Random(77).nextBytes(bytes);
        backend.putFile("files/snake.apk", bytes);
        DownloadModel model = DownloadManagerTest.download(DownloadManagerTest.game(backend.url() + "/files/snake.apk", bytes));
        waitFor(() -> model.getStatus() == 4);
        InstallFactory.install(model);
        waitFor(() -> !InstallManager.getInstance().getRecords().isEmpty());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.snake";
        info.versionCode = 2;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = model.getFileName();
        shadowOf(AH.getApplication().getPackageManager()).installPackage(info);
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
        waitFor(() -> InstallManager.getInstance().getRecords().get(0).type != -1);
        assertTrue(InstallManager.getInstance().isLastInstallSuccess("com.example.snake"));
    }
}
