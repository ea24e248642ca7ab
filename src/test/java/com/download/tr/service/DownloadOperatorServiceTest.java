package com.download.tr.service;

import android.content.Intent;

import com.download.DownloadConfigKey;
import com.download.DownloadImplType;
import com.download.DownloadInfoHelper;
import com.download.DownloadManager;
import com.download.DownloadManagerTest;
import com.download.DownloadModel;
import com.download.httpdns.CipherHelper;
import com.framework.config.Config;
import com.framework.utils.AH;
import com.m4399.gamecenter.service.DownloadOperatorWrapperService;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A TR-share download with the TR plugin in place goes, after its seed, to the download process's operator
 * service (bound by the manifest's declaration), which drives the engine (DownloadNativeApi). No engine can be had
 * here: it hands the task back with code 25 through the status service, and the task completes as a piece-checked
 * OkHttp download.
 */
public class DownloadOperatorServiceTest extends AppTestBase {

    @Test
    public void trShareDownloadReachesOperatorServiceAndArrivesWhole() throws Exception {
        ((com.syroria.app.Application) AH.getApplication()).init(); // the user has agreed to the protocol
        System.setProperty("robolectric.bindRealServices", "true"); // bindService starts the manifest's services
        byte[] bytes = new byte[300_000];
        new Random(177).nextBytes(bytes);
        String md5 = DownloadManagerTest.game("", bytes).getDownloadMd5();
        backend.putFile("files/snake.apk", bytes);
        backend.putFile("files/snake.tr", md5.getBytes()); // the seed: the md5 of each 1 MiB piece
        // the plugin in place: a loadable shared library stands in for the engine's .so
        Config.setValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_PATH, System.getProperty("java.home") + "/lib/libsyslookup.so");

        // a game whose task type is TR-share, as the virtual-app library adds one
        DownloadModel model = trShareGame(md5);
        DownloadManager.getInstance().addDownloadTask(model);
        waitFor(() -> model.getStatus() == 4);

        List<String> bound = new ArrayList<>();
        for (Intent i; (i = shadowOf(AH.getApplication()).getNextStartedService()) != null; ) {
            bound.add(String.valueOf(i.getComponent()));
        }
        assertTrue(bound.toString(), bound.toString().contains(DownloadOperatorWrapperService.class.getName()));
        assertEquals(DownloadImplType.OKHttpPiece, model.getDownloadImplType());
        assertArrayEquals(bytes, Files.readAllBytes(new File(model.getFileName()).toPath()));
    }

    /** A later download, with the plugin in place and its version already checked, still goes to the
     *  operator service rather than straight to a plain OkHttp download. */
    @Test
    public void trShareDownloadWithCheckedPluginReachesOperatorService() throws Exception {
        ((com.syroria.app.Application) AH.getApplication()).init();
        System.setProperty("robolectric.bindRealServices", "true");
        byte[] bytes = new byte[300_000];
        new Random(77).nextBytes(bytes);
        String md5 = DownloadManagerTest.game("", bytes).getDownloadMd5();
        backend.putFile("files/snake.apk", bytes);
        backend.putFile("files/snake.tr", md5.getBytes());
        // a copy: the JVM loads a library path into one class loader only, and another test here loads the original
        File plugin = File.createTempFile("plugin", ".so");
        plugin.deleteOnExit();
        Files.copy(new File(System.getProperty("java.home") + "/lib/libsyslookup.so").toPath(), plugin.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Config.setValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_PATH, plugin.getPath());

        DownloadModel model = trShareGame(md5);
        model.putExtra("download.request.had.check.plugin.version", true);
        DownloadManager.getInstance().addDownloadTask(model);
        waitFor(() -> model.getStatus() == 4);

        List<String> bound = new ArrayList<>();
        for (Intent i; (i = shadowOf(AH.getApplication()).getNextStartedService()) != null; ) {
            bound.add(String.valueOf(i.getComponent()));
        }
        assertTrue(bound.toString(), bound.toString().contains(DownloadOperatorWrapperService.class.getName()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(model.getFileName()).toPath()));
    }

    /** With no seed (as VirtualAppManager.startDownload adds it) the task goes over the HTTP DNS. */
    @Test
    public void trShareDownloadWithoutSeedGoesOverTheStandInsHttpDns() throws Exception {
        ((com.syroria.app.Application) AH.getApplication()).init(); // the user has agreed to the protocol
        byte[] bytes = new byte[100_000];
        new Random(42).nextBytes(bytes);
        backend.putFile("files/snake.apk", bytes);

        DownloadModel model = new DownloadModel();
        model.setPackageName("com.example.snake");
        model.setDownloadUrl(backend.url() + "/files/snake.apk");
        model.setOnlyWifi(false);
        model.setFileName(new File(DownloadInfoHelper.buildDownloadPath(model), "snake.apk").getPath());
        model.putExtra("download.task.reset.file.name.if.need", false);
        model.putExtra("download.impl.type", 3);
        model.putExtra("download.tr.id", 42);
        DownloadManager.getInstance().addDownloadTask(model);
        waitFor(() -> model.getStatus() == 4);

        assertArrayEquals(bytes, Files.readAllBytes(new File(model.getFileName()).toPath()));
        // the engine's TXDns lookup of the file's host went to the stand-in
        assertEquals("127.0.0.1", CipherHelper.decrypt(backend.requests("d").get(0).params.get("dn")));
    }

    /** A game whose task type is TR-share, with its seed on the stand-in. */
    private static DownloadModel trShareGame(String md5) {
        DownloadModel model = new DownloadModel();
        model.setPackageName("com.example.snake");
        model.setDownloadUrl(backend.url() + "/files/snake.apk");
        model.setDownloadMd5(md5);
        model.setOnlyWifi(false);
        model.setFileName(new File(DownloadInfoHelper.buildDownloadPath(model), "snake.apk").getPath());
        model.putExtra("download.task.reset.file.name.if.need", false);
        model.setDownloadImplType(DownloadImplType.TRShare);
        model.putExtra("download.tr.url", backend.url() + "/files/snake.tr");
        return model;
    }
}
