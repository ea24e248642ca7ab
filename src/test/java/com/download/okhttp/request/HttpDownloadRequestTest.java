package com.download.okhttp.request;

import com.download.DownloadManagerTest;
import com.download.DownloadModel;
import com.syroria.app.host.AppTestBase;

import org.json.JSONArray;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A game over 50 MiB is fetched by the multi-part request: a HEAD request for its size, then its parts,
 * each by its own Range request, written into one file that passes the md5 check.
 */
public class HttpDownloadRequestTest extends AppTestBase {

    @Test
    public void largeGameArrivesInPartsFetchedWithRanges() throws Exception {
        byte[] bytes = new byte[51 * 1024 * 1024 + 1234];
        new Random(1751).nextBytes(bytes);
        backend.putFile("files/big.apk", bytes);

        DownloadModel model = DownloadManagerTest.download(DownloadManagerTest.game(backend.url() + "/files/big.apk", bytes));
        waitFor(() -> model.getStatus() == 4);

        assertArrayEquals(bytes, Files.readAllBytes(new File(model.getFileName()).toPath()));
        JSONArray parts = model.getExtra("download.tasks.key");
        long gets = backend.requests("files/big.apk").stream().filter(r -> "GET".equals(r.method)).count();
        assertTrue("parts " + parts, parts.length() > 1);
        assertEquals(parts.length(), gets);
        assertEquals("HEAD", backend.requests("files/big.apk").get(0).method);
    }

    @Test
    public void retryAfterCertificateErrorKeepsTheHostCheck() {
        DownloadModel model = new DownloadModel();
        model.putExtra("download.trust.all.certificate", true);

        OkHttpClient client = new HttpDownloadRequest(model).getHttpClient();

        assertSame(new OkHttpClient().hostnameVerifier(), client.hostnameVerifier());
    }
}
