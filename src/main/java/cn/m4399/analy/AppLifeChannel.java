/*
 * Buffers app start and end events in a persistent queue and sends them in batches of up to 100.
 * Every enqueue and every timer tick runs on one worker thread, so queue writes and flushes from
 * this channel never overlap. An enqueue flushes as soon as the queue holds one event, while the
 * timer retries whatever is still pending. start must follow construction, and stop cancels the
 * timer and shuts down the worker. Whether a flush sends depends on the network state, the vid
 * verification option and whether a vid is set.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.AbsData;
import cn.m4399.analy.model.bean.SdkConfig;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

final class AppLifeChannel {
    private final Timer timer;
    private final ExecutorService executor;
    private final EventQueue queue;
    private final int flushInterval;
    /**
     * Counts flush attempts for the branch without vid verification. It starts at 1 and is shared
     * by flushes from the timer and from enqueue.
     */
    private final AtomicInteger attemptCount = new AtomicInteger(1);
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

    public AppLifeChannel() {
        timer = new Timer("APP_LIFE_CHANNEL");
        executor = Executors.newFixedThreadPool(1);
        flushInterval = SdkContext.getOptions().getFlushInterval();
        queue = new EventQueue(SdkContext.getContext(), "APP_LIFE_CHANNEL", SdkConfig.flushBufferSize);
    }

    public void start() {
        if (!SdkContext.getOptions().isVerifyVid()) {
            // Without vid verification the timer fires every 1000 ms, so the attempt counter moves
            // past its limit soon after start. With verification the configured flush interval is
            // both the delay and the period.
            timer.schedule(flushTask, 1000, 1000);
        } else {
            timer.schedule(flushTask, flushInterval, flushInterval);
        }
    }

    public void enqueue(final AbsData data) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                queue.put(data);
                AnalyticsLog2.logDebug("name=%s, current_size=%d, threshold=%d, capacity=%d",
                        "APP_LIFE_CHANNEL", queue.size2(), 1, queue.getCapacity());
                if (queue.size2() >= 1) {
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
        if (SdkContext.getOptions().isVerifyVid()) {
            if (!StringUtils2.isEmpty(vid)) {
                queue.flush(100);
            }
            // With verification on, nothing is ever sent while the vid is empty. Events stay
            // stored until a vid appears.
            return;
        }

        //!!! 不校验 VID 时，需要累计 10 次，才发送未绑定 vid 的事件
        if (attemptCount.getAndIncrement() > 10 || !StringUtils2.isEmpty(vid)) {
            queue.flush(100);
        }
    }

    public void stop() {
        timer.cancel();
        executor.shutdown();
    }
}
