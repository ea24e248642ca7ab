package app.gamedetail;

import android.app.Activity;
import android.app.Application;

import com.syroria.app.host.AppTestBase;
import com.talrabex.model.AnalyticsLog;
import com.talrabex.model.InstantMsg;
import com.talrabex.serializer.Serializer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The statistics log sender's cache: events the report policy holds back go to the cache file
 * (a serialized AnalyticsLog) on pause, and are read back and sent with the next log.
 */
public class ReportCacheManagerTest extends AppTestBase {

    @Test
    public void anEventKeptInTheCacheFileOnPauseIsSentWithTheNextLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Config2.setInitComplete(true);
        // the collector's policy: send at most every 120 s
        JSONObject policy = new JSONObject().put("code", 100).put("message", "").put("result",
                new JSONObject().put("version", 1).put("global", 120).put("gzip", 0).put("actions", new JSONObject()));
        backend.putRaw("stat/config", policy);
        backend.putRaw("stat/log", policy);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatisticsHandler handler = new StatisticsHandler();
        handler.onResume(activity);
        waitFor(() -> event("each_launch") != null);

        Map<String, Object> kv = new HashMap<>();
        kv.put("game", "Tetris");
        handler.onEventKV(activity, "game_open", kv, -1L, false);
        handler.onPause(activity);
        waitFor(() -> LogStore.getStoreHelper(app).isCacheFileExists());
        assertNull(event("game_open"));

        handler.sendDataManual(activity);
        waitFor(() -> event("game_open") != null);
        assertEquals("Tetris", event("game_open").getJSONObject("kv").getString("game"));
        waitFor(() -> !LogStore.getStoreHelper(app).isCacheFileExists());
    }

    @Test
    public void aStoredDailyMessageWithOnlyAnErrorIsSentOnTheDailyUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Config2.setInitComplete(true);
        JSONObject ok = new JSONObject().put("code", 100).put("message", "").put("result",
                new JSONObject().put("version", 1).put("global", 0).put("gzip", 0).put("actions", new JSONObject()));
        backend.putRaw("stat/config", ok);
        backend.putRaw("stat/log", ok);
        InstantMsg msg = new InstantMsg().setId("m1");
        msg.addInErrorList(new com.talrabex.model.Error(System.currentTimeMillis() - 2 * 86400000L, "crash at start"));
        AnalyticsLog log = new AnalyticsLog();
        log.addInInstantMsgList(msg);
        LogStore store = LogStore.getStoreHelper(app);
        store.storeAsFile(new Serializer().serialize(log), store.getDailySendLogCacheFileName());

        CacheServiceProxy.getCacheService(app).cacheHandler(null, true, 1);
        waitFor(() -> backend.requests("stat/log").stream().anyMatch(r -> r.body.contains("crash at start")));
    }

    private static JSONObject event(String name) {
        try {
            for (BackendStandIn.Request request : backend.requests("stat/log")) {
                JSONArray msgs = new JSONObject(request.body).getJSONArray("instant_msgs");
                for (int i = 0; i < msgs.length(); i++) {
                    JSONArray events = msgs.getJSONObject(i).getJSONArray("events");
                    for (int j = 0; j < events.length(); j++) {
                        if (name.equals(events.getJSONObject(j).getString("name"))) {
                            return events.getJSONObject(j);
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
