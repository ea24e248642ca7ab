package com.syroria.lib_statistics;

import com.syroria.app.Application;
import com.syroria.app.host.AppTestBase;
import com.syroria.module_login.business.UserManager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import cn.m4399.analy.api.MobileAnalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's statistics facade, started by the Application's module start, reports events to the collector. */
public class AnalyticsUtilsTest extends AppTestBase {
    /** The media id AnalyticsUtils.init gives the SDK: its reports go to the collector's event/<mediaId>. */
    private static final String MEDIA_ID = "YOUR_MEDIA_ID";

    @After
    public void releaseTheSdk() {
        MobileAnalytics.release();
    }

    @Test
    public void eventsSentThroughTheFacadeArriveAtTheCollector() {
        // the modules' start once the protocol is agreed: StatAppLifecycle starts the analytics SDK
        ((Application) RuntimeEnvironment.getApplication()).init();
        assertTrue(MobileAnalytics.isInited());
        assertTrue(backend.collected(MEDIA_ID).isEmpty());

        Map<String, Object> data = new HashMap<>();
        data.put("game_id", 7);
        data.put("from", "home");
        AnalyticsUtils.Companion.onEvent("game_click", data);
        // the facade's options send a batch of two
        AnalyticsUtils.Companion.onEvent("game_share", "qq");
        waitFor(() -> !backend.collected(MEDIA_ID).isEmpty());

        List<BackendStandIn.Request> reports = backend.collected(MEDIA_ID);
        assertEquals(1, reports.size());
        BackendStandIn.Request report = reports.get(0);
        assertEquals("1", report.params.get("gzip"));
        assertFalse(report.params.get("encrypt_key").isEmpty());
        assertFalse(report.params.get("data_list").trim().isEmpty());
    }

    @Test
    public void theUidOfAUserSignedInAtStartIsClearedAtLogout() {
        // a user signed in on an earlier run: the start sets the analytics uid to theirs
        RuntimeEnvironment.getApplication().getSharedPreferences("com.syroria.module_login.manager.user.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
                .edit().putString("com.syroria.module_login.manager.user.USER_KEY", "{\"uid\":\"77\",\"accessToken\":\"tok-77\"}").commit();
        ((Application) RuntimeEnvironment.getApplication()).init();
        assertEquals("77", uid());

        System.gc(); // the login service keeps its listeners only weakly
        UserManager.Companion.getInstance().logout();
        waitFor(() -> uid().isEmpty());
    }

    private static String uid() {
        try {
            return new JSONObject(MobileAnalytics.getBasicInfo()).getString("uid");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
