package app.gamedetail;

import android.content.Context;

import com.talrabex.model.AnalyticsLogLite;
import com.talrabex.model.Error;
import com.talrabex.model.Event;
import com.talrabex.model.InstantMsg;
import com.talrabex.model.PropertyValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The JSON the statistics log sender posts: the app key, then each message (region id, its events
 * with name, time, duration and properties, and its errors with time, source and text).
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static String toJson(AnalyticsLogLite log, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("appkey", Config2.getAppKey(context));
            JSONArray msgs = new JSONArray();
            Iterator<InstantMsg> it = log.getInstantMsgListIterator();
            while (it != null && it.hasNext()) {
                InstantMsg msg = it.next();
                JSONObject m = new JSONObject();
                m.put("id", msg.getId());
                JSONArray events = new JSONArray();
                if (msg.getEventList() != null) {
                    for (Event event : msg.getEventList()) {
                        events.put(toJson(event));
                    }
                }
                m.put("events", events);
                JSONArray errors = new JSONArray();
                if (msg.getErrorList() != null) {
                    for (Error error : msg.getErrorList()) {
                        JSONObject e = new JSONObject();
                        e.put("ts", error.getTimeStamp());
                        e.put("source", error.getErrorSource() == null ? null : error.getErrorSource().name());
                        e.put("context", error.getErrorContext());
                        errors.put(e);
                    }
                }
                m.put("errors", errors);
                msgs.put(m);
            }
            json.put("instant_msgs", msgs);
        } catch (JSONException e) {
            Logger3.error("log to json failed", e);
        }
        return json.toString();
    }

    private static JSONObject toJson(Event event) throws JSONException {
        JSONObject e = new JSONObject();
        e.put("name", event.getName());
        e.put("ts", event.getTimeStamp());
        if (event.getDuration() > 0) {
            e.put("du", event.getDuration());
        }
        JSONObject kv = new JSONObject();
        if (event.getProperties() != null) {
            for (Map.Entry<String, PropertyValue> entry : event.getProperties().entrySet()) {
                kv.put(entry.getKey(), entry.getValue().mObject);
            }
        }
        e.put("kv", kv);
        return e;
    }
}
