/*
 * Holds the shared request queue with its started dispatcher threads, plus the timeout and retry
 * count that new requests copy. The default instance is built on the first getDefault call.
 */
package cn.m4399.analy.support.network;

public class NetworkConfig {
    private final RequestQueue queue;
    private final int timeoutMs;
    private final int retryCount;

    public static NetworkConfig getDefault() {
        return DefaultHolder.INSTANCE;
    }

    RequestQueue getQueue() {
        return queue;
    }

    int getRetryCount() {
        return retryCount;
    }

    int getTimeout() {
        return timeoutMs;
    }

    private static class DefaultHolder {
        private final static NetworkConfig INSTANCE = new NetworkConfig();
    }

    private NetworkConfig() {
        // Defaults are 3 dispatcher threads, a 5000 ms timeout and 1 attempt per request.
        this(3, 5000, 1);
    }

    public NetworkConfig(int queueDispatcherCount, int timeoutMs, int retryCount) {
        if (retryCount > 8) {
            throw new IllegalArgumentException("retry_count to large");
        }
        if (timeoutMs > 10000) {
            throw new IllegalArgumentException("timeout to large");
        }

        // Dispatcher threads start as soon as a config is constructed.
        this.queue = new RequestQueue(queueDispatcherCount);
        this.queue.start();
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
    }
}
