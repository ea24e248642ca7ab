/*
 * Sends a single $Heartbeat event once a second while running. The event goes straight to the
 * reporter without a queue. The timer hands each tick to a one-thread executor, and the
 * dispatcher's flush may also call sendHeartbeat directly. Nothing is sent while the network is
 * unconnected or no vid is set.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.EventData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HeartbeatChannel {
    private final Timer timer;
    private final ExecutorService executor;
    private final TimerTask heartbeatTask = new TimerTask() {
        @Override
        public void run() {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    sendHeartbeat();
                }
            });
        }
    };

    public HeartbeatChannel() {
        timer = new Timer("HEARTBEAT_CHANNEL");
        executor = Executors.newFixedThreadPool(1);
    }

    /**
     * Static, so heartbeats from timer ticks and from direct calls, on any instance, are built and
     * sent one at a time.
     */
    private static final Object lock = new Object();

    public void sendHeartbeat() {
        synchronized (lock) {
            if ("unconnected".equals(NetworkUtils.getNetworkState(SdkContext.getContext()))) {
                return;
            }

            String vid = SdkContext.getSdkInfo().getVid();
            if (StringUtils2.isEmpty(vid)) {
                return;
            }

            EventData data = new EventData("$Heartbeat");
            // Client and send timestamps are both set now, because the event is built and sent in
            // the same call.
            data.makeClientTimestamp();
            data.makeSendTimestamp();
            String jsonString = data.toJsonString();
            AnalyticsLog2.logDebug(jsonString);
            List<String> array = new ArrayList<>();
            array.add(jsonString);

            EventReporter.of(PayloadEncoder.encodeBatch(array)).send();
        }
    }

    public void start() {
        // A 1000 ms delay and period, fixed whatever the configured flush interval.
        timer.schedule(heartbeatTask, 1000, 1000);
    }

    public void stop() {
        timer.cancel();
        executor.shutdown();
    }
}
