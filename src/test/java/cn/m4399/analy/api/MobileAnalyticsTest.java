package cn.m4399.analy.api;

import com.syroria.app.host.AppTestBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 181: the analytics SDK's public API: events, profiles and routes sent through it arrive at the collector. */
public class MobileAnalyticsTest extends AppTestBase {
    private static final String MEDIA_ID = "media-181";

    @After
    public void releaseTheSdk() {
        MobileAnalytics.release();
    }

    @Test
    public void eventsProfilesAndRoutesArriveAtTheCollector() throws Exception {
        new MobileAnalytics.Initializer(RuntimeEnvironment.getApplication())
                .withMedia(new AnalyticsMedia().withMediaId(MEDIA_ID).withChannelId("test"))
                .withUser(new AnalyticsUser().withVid("vid-1"))
                .withOptions(new AnalyticsOptions().withAutoTrace(false).withFlushBuffSize(10))
                .initialize();
        assertTrue(MobileAnalytics.isInited());
        assertEquals("vid-1", new JSONObject(MobileAnalytics.getBasicInfo()).getString("vid"));

        MobileRoute.ViewPoint home = MobileRoute.ViewPoint.maker().title("home").property("tab", 1).create();
        MobileRoute route = MobileRoute.maker("main").store();
        route.add(home);
        assertEquals("[" + home + "]", MobileRoute.get("main").toString());
        assertTrue(home.toString().contains("\"name\":\"home\""));

        MobileEvent.viewMaker().title("game detail").route(MobileRoute.get("main").toString()).commit();
        MobileProfile.setMaker().property("level", 3).commit();
        assertTrue(backend.collected(MEDIA_ID).isEmpty()); // under the batch size: kept until flushed

        MobileAnalytics.flush();
        waitFor(() -> !backend.collected(MEDIA_ID).isEmpty());
        assertFalse(backend.collected(MEDIA_ID).get(0).params.get("data_list").trim().isEmpty());
    }
}
