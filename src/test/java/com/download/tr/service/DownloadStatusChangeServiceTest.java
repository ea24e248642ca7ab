package com.download.tr.service;

import android.content.Intent;

import com.download.DownloadImplType;
import com.download.DownloadManagerTest;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.tr.aidl.IDownloadStatusChange;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The status service receives the native engine's answers for a download; code 25 ("download it over
 * OkHttp") hands the download back to the OkHttp engine, which fetches it again as a piece-verified download.
 */
public class DownloadStatusChangeServiceTest extends AppTestBase {

    @Test
    public void engineCode25HandsTheDownloadToOkHttpPieceDownload() throws Exception {
        handOver(false);
    }

    /** The finished request's thread can still be writing the task's extras when the engine's answer arrives. */
    @Test
    public void handoverHoldsWhileAnotherThreadWritesTheTaskExtras() throws Exception {
        handOver(true);
    }

    private void handOver(boolean extrasWrittenMeanwhile) throws Exception {
        byte[] bytes = new byte[300_000];
        new Random(177).nextBytes(bytes);
        backend.putFile("files/snake.apk", bytes);
        DownloadModel model = DownloadManagerTest.download(DownloadManagerTest.game(backend.url() + "/files/snake.apk", bytes));
        waitFor(() -> model.getStatus() == 4);
        long getsBefore = gets();

        Intent bind = new Intent().setClassName(model.getPackageName(), DownloadStatusChangeService.class.getName());
        DownloadStatusChangeService service = Robolectric.buildService(DownloadStatusChangeService.class, bind).create().get();
        IDownloadStatusChange status = IDownloadStatusChange.Stub.asInterface(service.onBind(bind));
        AtomicBoolean stop = new AtomicBoolean();
        // keys come and go, as a request adds its times and the handover clears the stored tasks
        Thread writer = new Thread(() -> {
            for (int i = 0; !stop.get(); i++) NetLogHandler.writeDownloadInfo(model, "k" + i % 64, i % 128 < 64 ? (Object) i : null);
        });
        if (extrasWrittenMeanwhile) {
            writer.start();
            Thread.sleep(50);
        }
        status.onFailure(model.getPackageName(), 25);
        stop.set(true);
        if (extrasWrittenMeanwhile) writer.join();

        waitFor(() -> gets() > getsBefore && model.getStatus() == 4);
        assertEquals(DownloadImplType.OKHttpPiece, model.getDownloadImplType());
        assertArrayEquals(bytes, Files.readAllBytes(new File(model.getFileName()).toPath()));
    }

    private long gets() {
        return backend.requests("files/snake.apk").stream().filter(r -> "GET".equals(r.method)).count();
    }
}
