package com.syroria.app.host;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.alibaba.android.arouter.launcher.ARouter;
import com.framework.config.Config;
import com.framework.config.SysConfigKey;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in: the stand-in starts on loopback and the
 * "syroria.api.host" setting points the app's new API at it before the Application starts. Each test method
 * runs in a sandbox of its own (NewProcessTestRunner), as in a new process.
 */
@RunWith(NewProcessTestRunner.class)
public abstract class AppTestBase {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.start();
        System.setProperty("syroria.api.host", backend.url());
    }

    @Before
    public void clearBackend() throws Exception {
        backend.clear();
        // On a device ARouter runs the route interceptors on its thread pool and then starts the screen from the
        // main thread; here they run on the calling thread, so a route's screen has started when navigation()
        // returns.
        ThreadPoolExecutor callingThread = new CallingThreadExecutor();
        ARouter.setExecutor(callingThread);
        Field interceptorPool = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredField("executor");
        interceptorPool.setAccessible(true);
        interceptorPool.set(null, callingThread);
        // The HTTP DNS services the code names by IP address are not on this machine: the app's own setting
        // turns them off, so host names go to the system's resolver.
        Config.setValue(SysConfigKey.OPEN_API_HTTPDNS, 0);
    }

    /** An executor that runs each task at once on the thread that hands it in. */
    private static final class CallingThreadExecutor extends ThreadPoolExecutor {
        CallingThreadExecutor() {
            super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        @Override
        public void execute(Runnable task) {
            task.run();
        }
    }

    /** Robolectric's media player gives the MP3 file at path the length a device's decoder reads from it, frame by
     * frame: each MPEG audio Layer III frame header gives the frame's bytes and its samples at its sample rate. */
    public static void mediaPlayerReadsMp3(String path) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (!source.equals(DataSource.toDataSource(path))) return null;
            byte[] mp3;
            try {
                mp3 = Files.readAllBytes(Paths.get(path));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            double millis = 0;
            for (int i = 0; i + 4 <= mp3.length; ) {
                int h = ByteBuffer.wrap(mp3, i, 4).getInt();
                int version = (h >>> 19) & 3, kbps = (h >>> 12) & 15, rate = (h >>> 10) & 3;
                if ((h >>> 21) != 0x7ff || version == 1 || ((h >>> 17) & 3) != 1 || kbps == 0 || kbps == 15 || rate == 3) {
                    i++;
                    continue;
                }
                boolean mpeg1 = version == 3;
                int hz = new int[]{44100, 48000, 32000}[rate] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
                int samples = mpeg1 ? 1152 : 576;
                kbps = (mpeg1 ? new int[]{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}
                        : new int[]{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160})[kbps];
                millis += samples * 1000.0 / hz;
                i += samples / 8 * kbps * 1000 / hz + ((h >>> 9) & 1);
            }
            return new ShadowMediaPlayer.MediaInfo((int) millis, 0);
        });
    }

    /** Runs the main looper until the condition holds, letting network and worker threads finish. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // advances the main looper's clock too, so that posted delays run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
