package app.gamedetail;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background threads of the statistics log sender: submit runs tasks one after another (the cache
 * work keeps its order), execute on a shared pool. shutdownAll stops both; later calls start new
 * ones.
 */
public final class TaskExecutor {
    private static ExecutorService sSerial;
    private static ExecutorService sPool;

    private TaskExecutor() {
    }

    public static synchronized void execute(Runnable task) {
        if (sPool == null || sPool.isShutdown()) {
            sPool = Executors.newCachedThreadPool();
        }
        sPool.execute(task);
    }

    public static synchronized Future<?> submit(Runnable task) {
        if (sSerial == null || sSerial.isShutdown()) {
            sSerial = Executors.newSingleThreadExecutor();
        }
        return sSerial.submit(task);
    }

    public static synchronized void shutdownAll() {
        if (sSerial != null) {
            sSerial.shutdown();
            sSerial = null;
        }
        if (sPool != null) {
            sPool.shutdown();
            sPool = null;
        }
    }
}
