package app.gamedetail;

import android.content.Context;

/**
 * The report policies of the statistics log sender: each decides, when an event is cached,
 * whether the cached log is sent now (otherwise it waits, and a full cache goes to file). The
 * policy code comes from the server's EventPolicy (ReportCacheManager.PolicyHolder picks the class).
 */
public final class ReportPolicies {

    private ReportPolicies() {
    }

    public interface PolicyStrategy {
        boolean checkPolicy(boolean isNewSession);
    }

    /** Code 0: every event is sent at once. */
    public static class InstantPolicy implements PolicyStrategy {
        @Override
        public boolean checkPolicy(boolean isNewSession) {
            return true;
        }
    }

    /** Code 1: nothing is sent when cached; the log waits for a forced send. */
    public static class DelayPolicy implements PolicyStrategy {
        @Override
        public boolean checkPolicy(boolean isNewSession) {
            return false;
        }
    }

    /** Code 6: sent once more than the interval (ms) has passed since the last successful request. */
    public static class IntervalPolicy implements PolicyStrategy {
        private final RequestStats stats;
        private long interval;

        public IntervalPolicy(RequestStats stats, int interval) {
            this.stats = stats;
            this.interval = interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        @Override
        public boolean checkPolicy(boolean isNewSession) {
            return System.currentTimeMillis() - stats.last_request_ts > interval;
        }
    }

    /** Code 5: sent only over Wi-Fi. */
    public static class ContextPolicy implements PolicyStrategy {
        private final Context context;

        public ContextPolicy(Context context) {
            this.context = context;
        }

        @Override
        public boolean checkPolicy(boolean isNewSession) {
            return DeviceInfo2.isWiFiAccess(context);
        }
    }

    /** Code 4: sent when a new session starts, and while nothing was ever sent. */
    public static class StartupPolicy implements PolicyStrategy {
        private final RequestStats stats;

        public StartupPolicy(RequestStats stats) {
            this.stats = stats;
        }

        @Override
        public boolean checkPolicy(boolean isNewSession) {
            return isNewSession || stats.last_request_ts == 0;
        }
    }

    /** Code 8: sent once a (UTC) day, when the last successful request was on an earlier day. */
    public static class ConfigPolicy implements PolicyStrategy {
        private final RequestStats stats;

        public ConfigPolicy(RequestStats stats) {
            this.stats = stats;
        }

        @Override
        public boolean checkPolicy(boolean isNewSession) {
            return System.currentTimeMillis() / 86400000L != stats.last_request_ts / 86400000L;
        }
    }
}
