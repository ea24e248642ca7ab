package app.gamedetail;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.syroria.app.host.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The statistics log sender: an activity's resume starts a session, whose launch event (with the
 * device's ids) is sent to the collector.
 */
public class StatisticsHandlerTest extends AppTestBase {

    @Test
    public void aNewSessionsLaunchEventReachesTheCollectorWithTheDeviceIds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c1e77d0b2f491");
        Config2.setInitComplete(true);
        // the collector's policy: send each event at once
        JSONObject policy = new JSONObject().put("code", 100).put("message", "").put("result",
                new JSONObject().put("version", 1).put("global", 0).put("gzip", 0).put("actions", new JSONObject()));
        backend.putRaw("stat/config", policy);
        backend.putRaw("stat/log", policy);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new StatisticsHandler().onResume(activity);
        waitFor(() -> launchEvent() != null);

        JSONObject kv = launchEvent().getJSONObject("kv");
        assertEquals("5a3c1e77d0b2f491", kv.getString("a_id"));
        String deviceId = DeviceInfo2.getDeviceId(app);
        assertFalse(deviceId.isEmpty());
        assertEquals(ErrorUtil.getMD5(deviceId), kv.getString("idmd5"));
        assertEquals(app.getPackageName(), kv.getString("appkey"));
        assertEquals(PreferenceUtil.getSharedPreferences(app).getString("session_id", ""), kv.getString("session_id"));
    }

    private static JSONObject launchEvent() {
        return event("each_launch");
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
