/*
 * Holds immutable runtime options. load builds them from values saved in Prefs and falls back to
 * the caller's defaults for any key that is absent. Apart from the retry count, which is passed
 * through unchanged, every option is read under its own Prefs key. The instance only stores the
 * values, and getters return them as given. The events array is kept by reference, not copied.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.Prefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public class ConfOptions {
    private final boolean autoTrace;
    private final boolean debuggable;
    private final boolean verifyVid;
    private final boolean useHeartbeat;
    private final String[] events;
    private final int networkRetryCount;
    private final int flushBuffSize;
    private final int flushInterval;
    private final int sessionInterval;

    /**
     * Arguments are stored exactly as passed, with no range checks. A zero or negative batch size
     * or interval is accepted here.
     */
    public ConfOptions(int networkRetryCount, int flushBuffSize, int flushInterval,
                       int sessionInterval,
                       boolean debuggable, boolean verifyVid, boolean autoTrace, boolean useHeartbeat,
                       String[] events) {
        this.networkRetryCount = networkRetryCount;
        this.flushBuffSize = flushBuffSize;
        this.flushInterval = flushInterval;
        this.sessionInterval = sessionInterval;
        this.debuggable = debuggable;
        this.verifyVid = verifyVid;
        this.autoTrace = autoTrace;
        this.useHeartbeat = useHeartbeat;
        this.events = events;
    }

    public String[] getEvents() {
        return events;
    }

    public int getFlushBuffSize() {
        return flushBuffSize;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public int getNetworkRetryCount() {
        return networkRetryCount;
    }

    public int getSessionInterval() {
        return sessionInterval;
    }

    public boolean isAutoTrace() {
        return autoTrace;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isUseHeartbeat() {
        return useHeartbeat;
    }

    public boolean isVerifyVid() {
        return verifyVid;
    }

    @Override
    public String toString() {
        return "ConfOptions{"
                + "networkRetryCount=" + networkRetryCount + ", flushBuffSize=" + flushBuffSize
                + ", flushInterval="
                + flushInterval + ", sessionInterval=" + sessionInterval + ", debuggable="
                + debuggable + ", verifyVid=" + verifyVid + ", useHeartbeat=" + useHeartbeat
                + ", events="
                + Arrays.toString(events) + '}';
    }

    /**
     * The retry count comes only from the argument. The other values come from Prefs keys such as
     * send_batch_size and send_interval when they are stored, otherwise from the def arguments.
     */
    public static ConfOptions load(int networkRetryCount, int defFlushBuffSize, int defFlushInterval,
                                   boolean defDebuggable, boolean defVerifyVid, boolean defAutoTrace, boolean defHeartbeat) {
        final int flushBuffSize = Prefs.getInt2("send_batch_size", defFlushBuffSize);
        final int flushInterval = Prefs.getInt2("send_interval", defFlushInterval);
        // The session interval has no caller default. When "session_interval" is not stored, it is
        // fixed at 30000.
        final int sessionInterval =
                Prefs.getInt2("session_interval", 30000);
        final boolean debuggable = Prefs.getBoolean2("debuggable", defDebuggable);
        final boolean verifyVid = Prefs.getBoolean2("verify_vid", defVerifyVid);
        final boolean autoTrace = Prefs.getBoolean2("auto_trace", defAutoTrace);
        final boolean useHeartbeat = Prefs.getBoolean2("heartbeat", defHeartbeat);
        // When no "events" set is stored, the empty set yields a zero-length array, not null. The
        // order of the array follows whatever iteration order the set returned by Prefs has.
        Set<String> events = Prefs.getStringSet2("events", Collections.<String>emptySet());
        return new ConfOptions(networkRetryCount,
                flushBuffSize, flushInterval, sessionInterval,
                debuggable, verifyVid, autoTrace, useHeartbeat, events.toArray(new String[0]));
    }
}
