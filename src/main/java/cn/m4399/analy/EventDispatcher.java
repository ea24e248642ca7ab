/*
 * Routes each event to one of two channels by its name, and starts, flushes and stops both
 * channels together, plus an optional heartbeat. $AppStart and $AppEnd go to the app-lifecycle
 * channel; every other name goes to the general channel.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.AbsData;

public final class EventDispatcher {
    private final AppLifeChannel appLifeChannel;
    private final EventChannel eventChannel;
    /**
     * Created only in start, and only when the options enable heartbeats. It stays null otherwise,
     * which is why flush and stop check it.
     */
    private HeartbeatChannel heartbeat;

    public EventDispatcher() {
        this.appLifeChannel = new AppLifeChannel();
        this.eventChannel = new EventChannel();
    }

    public void dispatch(AbsData data) {
        if (data.getName().equals("$AppStart") || data.getName().equals("$AppEnd")) {
            appLifeChannel.enqueue(data);
        } else {
            this.eventChannel.enqueue(data);
        }
    }

    public void flush() {
        appLifeChannel.flush();
        eventChannel.flush();
        if (heartbeat != null) {
            heartbeat.sendHeartbeat();
        }
    }

    public void start() {
        appLifeChannel.start();
        eventChannel.start();
        // The heartbeat option is read only here, so a later change to it has no effect on a
        // dispatcher that has already started.
        if (SdkContext.getOptions().isUseHeartbeat()) {
            heartbeat = new HeartbeatChannel();
            heartbeat.start();
        }
    }

    public void stop() {
        appLifeChannel.stop();
        eventChannel.stop();
        if (heartbeat != null) {
            heartbeat.stop();
        }
    }
}
