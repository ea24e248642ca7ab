package com.syroria.lib_utils.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The installer opens a downloaded APK through DownloadFileProvider's content URI. */
public class DownloadFileProviderTest extends AppTestBase {

    @Test
    public void installerGetsAReadableContentUriForTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "downloads/game.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("APK-BYTES".getBytes("UTF-8"));
        }

        DeviceAppUtils.Companion.installGameInSystem(apk.getPath(), app);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.syroria.app.download.DownloadFileProvider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("APK-BYTES", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void anEmptyApkIsNotHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "empty.apk");
        apk.createNewFile();
        DeviceAppUtils.Companion.installGameInSystem(apk.getPath(), app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
