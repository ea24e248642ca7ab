package cn.m4399.analy.api;

import com.syroria.app.host.AppTestBase;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.m4399.analy.SdkContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The analytics SDK's public API: events, profiles and routes sent through it arrive at the collector,
 *  with the event's own and the common properties as valid JSON of their types. */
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

        MobileAnalytics.put("shelf", "north");
        MobileAnalytics.put("zone", 9);
        MobileEvent.viewMaker().title("game detail").property("slot", 2).route(MobileRoute.get("main").toString()).commit();
        MobileProfile.setMaker().property("level", 3).commit();
        assertTrue(backend.collected(MEDIA_ID).isEmpty()); // under the batch size: kept until flushed

        MobileAnalytics.flush();
        waitFor(() -> !backend.collected(MEDIA_ID).isEmpty());
        JSONArray reports = open(backend.collected(MEDIA_ID).get(0).params.get("data_list"));
        JSONObject view = reports.getJSONObject(0);
        for (int i = 1; !"$view".equals(view.optString("event")); i++) view = reports.getJSONObject(i);
        JSONObject properties = view.getJSONObject("properties");
        assertEquals("game detail", properties.get("$title"));
        assertEquals(2, properties.get("slot"));
        assertEquals("north", properties.get("shelf"));
        assertEquals(9, properties.get("zone"));
    }

    /** A string value holding quotes and a backslash arrives as sent (the report stays valid JSON), and the
     *  device id is set though the storage permission is not granted (it can't be on this SDK). */
    @Test
    public void quotedValuesAndTheDeviceIdArriveAtTheCollector() throws Exception {
        new MobileAnalytics.Initializer(RuntimeEnvironment.getApplication())
                .withMedia(new AnalyticsMedia().withMediaId(MEDIA_ID).withChannelId("test"))
                .withUser(new AnalyticsUser().withVid("vid-1"))
                .withOptions(new AnalyticsOptions().withAutoTrace(false).withFlushBuffSize(10))
                .initialize();
        MobileEvent.maker("search").property("query", "say \"hi\" \\o/").commit();
        MobileAnalytics.flush();
        waitFor(() -> !backend.collected(MEDIA_ID).isEmpty());
        JSONArray reports = open(backend.collected(MEDIA_ID).get(0).params.get("data_list"));
        JSONObject search = reports.getJSONObject(0);
        for (int i = 1; !"search".equals(search.optString("event")); i++) search = reports.getJSONObject(i);
        assertEquals("say \"hi\" \\o/", search.getJSONObject("properties").get("query"));
        assertEquals(62, search.getJSONObject("userinfo").getString("$distinct_id").length());
    }

    /** Opens a report as the SDK sealed it (PayloadEncoder): Base64 of IV + AES/CFB with the session key, of gzip. */
    private static JSONArray open(String dataList) throws Exception {
        byte[] sealed = Base64.decode(dataList, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SdkContext.getSessionKey().getBytes(), "AES"),
                new IvParameterSpec(Arrays.copyOf(sealed, 16)));
        byte[] gzip = new String(cipher.doFinal(sealed, 16, sealed.length - 16)).getBytes(StandardCharsets.ISO_8859_1);
        return new JSONArray(new Scanner(new GZIPInputStream(new ByteArrayInputStream(gzip)), "UTF-8").useDelimiter("\\A").next());
    }
}
