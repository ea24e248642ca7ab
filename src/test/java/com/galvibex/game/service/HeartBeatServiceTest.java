package com.galvibex.game.service;

import android.content.Intent;
import android.util.Base64;

import com.galvibex.mobile.WLinkConfig;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The heartbeat service sends one heartbeat at start and one every 30 seconds with the user and the newest
 * record id, and none once destroyed.
 */
public class HeartBeatServiceTest extends AppTestBase {
    private static final String ON_LINE = "api.php/client/on_line/";

    @Test
    public void beatsAtStartThenEveryThirtySecondsUntilDestroyed() throws Exception {
        WLinkConfig.setUserId("4711", "tok", "", RuntimeEnvironment.getApplication(), null);
        ServiceController<HeartBeatService> service = Robolectric.buildService(HeartBeatService.class,
                new Intent().putExtra("recordId", "rec-42")).create().startCommand(0, 1);
        waitFor(() -> backend.requests(ON_LINE).size() == 1);
        String sent = auth(0);
        assertTrue(sent, sent.startsWith("userId=4711&recordId=rec-42&requestTime="));
        assertTrue(sent, sent.endsWith("&token=tok"));

        // a second start only changes the record the next heartbeat names
        service.withIntent(new Intent().putExtra("recordId", "rec-43")).startCommand(0, 2);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waitFor(() -> backend.requests(ON_LINE).size() == 2);
        assertTrue(auth(1).contains("&recordId=rec-43&"));

        service.destroy();
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals(2, backend.requests(ON_LINE).size());
    }

    @Test
    public void aRestartWithoutItsIntentKeepsBeating() throws Exception {
        WLinkConfig.setUserId("4711", "tok", "", RuntimeEnvironment.getApplication(), null);
        // the system restarts the sticky service after killing its process: no intent comes with the start
        ServiceController<HeartBeatService> service = Robolectric.buildService(HeartBeatService.class).create();
        service.get().onStartCommand(null, 0, 1);
        waitFor(() -> backend.requests(ON_LINE).size() == 1);
        assertTrue(auth(0).startsWith("userId=4711&"));
        service.destroy();
    }

    private static String auth(int i) {
        return new String(Base64.decode(backend.requests(ON_LINE).get(i).params.get("auth"), Base64.NO_WRAP),
                StandardCharsets.UTF_8);
    }
}
