/*
 * Validates analytics events and wraps them as UEKV packables handed to the shared
 * CacheServiceProxy. onEventKV takes a caller-built map and an upload type. onEvent builds a
 * one-entry map keyed by the event id with the label as its value, and always uses upload type 0.
 */
package app.gamedetail;

import android.content.Context;

import com.talrabex.model.UEKV;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    private final int maxEventIdLength = 128;          // Event ID字符串的最大长度
    private final int maxEventLabelLength = 256;        // Event Label字符串的最大长度

    private Context mContext;
    private CacheServiceProxy cacheService;

    public EventTracker(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null, can't track event");
        }
        mContext = context.getApplicationContext();
        cacheService = CacheServiceProxy.getCacheService(mContext);
    }

    public void onEventKV(String event_id, Map<String, Object> kvmap,
                          long mDuration, boolean instantUpload, int instantUploadType) {
        try {
            if (!isEventIdValid(event_id)) {
                return;
            }
            if (!isKvValid(kvmap)) {
                return;
            }
            // The last argument is fixed at -1 here, where onEvent passes its acc value.
            UEKV event = new UEKV(event_id, kvmap, mDuration, -1);
            cacheService.cacheHandler(event, instantUpload, instantUploadType);

        } catch (Exception e) {
            Logger3.error("Exception occurred in AnalyticsAgent.onEvent() ", e);
        }
    }

    public void onEvent(String event_id, String label, long mDuration, int acc, boolean instantUpload) {
        if (!isEventIdValid(event_id) || !isEventLabelValid(label)) {
            return;
        }
        Map<String, Object> kv = new HashMap<>();
        // A null label is stored as an empty string, so the map always has one entry for a valid
        // id.
        kv.put(event_id, null == label ? "" : label);
        UEKV event = new UEKV(event_id, kv, mDuration, acc);
        cacheService.cacheHandler(event, instantUpload, 0);
    }

    private boolean isEventIdValid(String event_id) {
        if (event_id == null) {
            Logger3.error("event_id not legitimate");
            return false;
        }
        // Length is the byte count of the trimmed id in the platform default charset, so multibyte
        // text reaches 128 sooner. An id of only spaces gives 0 and is rejected.
        int len = event_id.trim().getBytes().length;
        if (len <= 0 || len > maxEventIdLength) {
            Logger3.error("event_id not legitimate");
            return false;
        }
        return true;
    }

    private boolean isEventLabelValid(String event_label) {
        if (event_label == null) {
            // A missing label is accepted; onEvent then stores an empty string for it.
            return true;
        }
        if (event_label.trim().getBytes().length <= maxEventLabelLength) {
            return true;
        } else {
            Logger3.error("event_label not legitimate");
            return false;
        }
    }

    private boolean isKvValid(Map<String, Object> kvmap) {
        if (null == kvmap || kvmap.isEmpty()) {
            Logger3.error("kv map null or empty");
            return false;
        }
        return true;
    }
}
