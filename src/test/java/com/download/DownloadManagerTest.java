package com.download;

import com.framework.utils.AH;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A download started the way the program starts one (DownloadHelper.checkStorage, doDownload) fetches
 * the backend's bytes into the app's storage, and the manager and its listeners report it.
 */
public class DownloadManagerTest extends AppTestBase {

    /** A game the app can download, as its screens hand one to DownloadHelper. */
    public static IDownloadModel game(String url, byte[] bytes) throws Exception {
        String md5 = md5(bytes);
        return new IDownloadModel() {
            public String getPackageName() { return "com.example.snake"; }
            public String getAppName() { return "Snake"; }
            public String getDownloadUrl() { return url; }
            public String getDownloadMd5() { return md5; }
            public long getDownloadSize() { return bytes.length; }
            public String getIconUrl() { return ""; }
        };
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public static DownloadModel download(IDownloadModel game) {
        // the user has agreed to the protocol: the app's modules (login, statistics) have started
        ((com.syroria.app.Application) AH.getApplication()).init();
        // the device is on Wi-Fi
        android.net.ConnectivityManager cm = AH.getApplication().getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // the device's package installer, which a finished download opens
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(AH.getApplication().getPackageManager());
        android.content.ComponentName installer = new android.content.ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        pm.addActivityIfNotPresent(installer);
        android.content.IntentFilter byProvider = new android.content.IntentFilter("android.intent.action.INSTALL_PACKAGE");
        byProvider.addDataScheme("content");
        byProvider.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(installer, byProvider);
        // the device's storage has room (1 GiB free on each volume)
        for (File volume : new File[]{android.os.Environment.getExternalStorageDirectory(), AH.getApplication().getFilesDir()}) {
            org.robolectric.shadows.ShadowStatFs.registerStats(volume, 262_144, 262_144, 262_144);
        }
        OnPrepareListener<IDownloadModel> listener = new OnPrepareListener<>(game);
        com.framework.manager.storage.StorageVolume volume = DownloadHelper.checkStorage(listener);
        assertNotNull("a storage volume with room", volume);
        listener.setStorageType(volume.getStorageType());
        return DownloadHelper.doDownload(null, listener);
    }

    @Test
    public void downloadArrivesWholeInStorageAndListenersReportIt() throws Exception {
        byte[] bytes = new byte[200_000];
        new Random(175).nextBytes(bytes);
        backend.putFile("files/snake.apk", bytes);
        List<String> seen = new CopyOnWriteArrayList<>();
        DownloadManager.getInstance().addDownloadTaskChangeListener(
                (kind, model) -> seen.add(kind + ":" + model.getStatus()));

        DownloadModel model = download(game(backend.url() + "/files/snake.apk", bytes));
        waitFor(() -> seen.contains("Status:4"));

        File file = new File(model.getFileName());
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        String storage = AH.getApplication().getExternalFilesDir(null).getParentFile().getAbsolutePath();
        assertTrue(file.getAbsolutePath(), file.getAbsolutePath().startsWith(storage)
                || file.getAbsolutePath().startsWith(AH.getApplication().getFilesDir().getAbsolutePath()));
        assertEquals(bytes.length, model.getCurrentBytes());
        assertSame(model, DownloadManager.getInstance().getDownloadInfo("com.example.snake"));
        assertTrue(seen.toString(), seen.contains("Add:1"));
        assertTrue(seen.toString(), seen.contains("Status:4"));
        // the size from a HEAD request, then the bytes
        assertEquals("HEAD", backend.requests("files/snake.apk").get(0).method);
    }
}
