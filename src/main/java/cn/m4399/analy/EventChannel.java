/*
 * Buffers ordinary events in a persistent queue and sends them in batches of up to 100, using a
 * pool of three worker threads. Enqueue drops events whose name is on the blocked list, then
 * flushes once the queue size reaches the configured batch threshold. A timer also submits a flush
 * at each configured interval. A flush is skipped when the network is unconnected, or when vid
 * verification is on and no vid is set.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.AbsData;
import cn.m4399.analy.model.bean.SdkConfig;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class EventChannel {
    private final Timer timer;
    private final ExecutorService executor;
    private final EventQueue queue;
    /**
     * Both this value and threshold are read once, at construction. Later option updates don't
     * reach this channel.
     */
    private final int flushInterval;
    private final int threshold;
    private final TimerTask flushTask = new TimerTask() {
        @Override
        public void run() {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    flush();
                }
            });
        }
    };

    public EventChannel() {
        timer = new Timer("EVENT_CHANNEL");
        executor = Executors.newFixedThreadPool(3);
        flushInterval = SdkContext.getOptions().getFlushInterval();
        threshold = SdkContext.getOptions().getFlushBuffSize();
        queue = new EventQueue(SdkContext.getContext(), "EVENT_CHANNEL", SdkConfig.flushBufferSize);
    }

    public void enqueue(final AbsData data) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Abandon blocked events.
                for (String event : SdkContext.getOptions().getEvents()) {
                    if (data.getName().equals(event)) {
                        return;
                    }
                }

                queue.put(data);
                AnalyticsLog2.logDebug("name=%s, current_size=%d, threshold=%d, capacity=%d",
                        "EVENT_CHANNEL", queue.size2(), threshold, queue.getCapacity());
                // With a threshold of 20, the enqueue that brings the size to 20 or more starts a
                // flush. Smaller batches wait for the timer. Flushes running at once on the three
                // workers are serialized by the queue's lock.
                if (queue.size2() >= threshold) {
                    flush();
                }
            }
        });
    }

    public void flush() {
        if ("unconnected".equals(NetworkUtils.getNetworkState(SdkContext.getContext()))) {
            return;
        }

        String vid = SdkContext.getSdkInfo().getVid();
        if (!SdkContext.getOptions().isVerifyVid() || !StringUtils2.isEmpty(vid)) {
            queue.flush(100);
        }
    }

    public void start() {
        timer.schedule(flushTask, flushInterval, flushInterval);
    }

    public void stop() {
        try {
            timer.cancel();
        } catch (Exception ignore) {
            // Nothing to do.
        }
        executor.shutdown();
    }
}
