package com.syroria.app.host;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;

import com.alibaba.android.arouter.launcher.ARouter;
import com.framework.config.Config;
import com.framework.config.SysConfigKey;

import java.lang.reflect.Field;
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
