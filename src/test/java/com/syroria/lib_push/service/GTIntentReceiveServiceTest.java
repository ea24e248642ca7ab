package com.syroria.lib_push.service;

import android.app.Application;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.igexin.sdk.message.GTTransmitMessage;
import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/**
 * A transparent message reaches the push listeners (a type-1 push makes the system messages refetch),
 * unless its version rule leaves this build out; a new client id is stored and bound through push-bind.
 */
public class GTIntentReceiveServiceTest extends AppTestBase {

    private static final String MESSAGES = "android/general/v1.0/system-message.html";
    private static final String BIND = "user/android/v1.0/push-bind.html";

    private static GTTransmitMessage payload(String json) {
        return new GTTransmitMessage("m", json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void payloadsReachTheListenersAndTheClientIdIsBound() throws Exception {
        backend.put(MESSAGES, new JSONObject().put("list", new JSONArray()));
        backend.put(BIND, new JSONObject());
        HomeActivityTest.agree();
        waitFor(() -> backend.requests(MESSAGES).size() == 1); // the start's fetch
        Application app = RuntimeEnvironment.getApplication();
        GTIntentReceiveService service = Robolectric.buildService(GTIntentReceiveService.class).create().get();

        // only for builds of version 999999 and later: dropped here
        service.onReceiveMessageData(app, payload("{\"t\":1,\"c\":{\"op\":\">\",\"version\":999999}}"));
        service.onReceiveMessageData(app, payload("{\"t\":1,\"c\":{\"op\":\"<\",\"version\":999999}}"));
        waitFor(() -> backend.requests(MESSAGES).size() >= 2);
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(2, backend.requests(MESSAGES).size());

        service.onReceiveClientId(app, "cid-42");
        waitFor(() -> !backend.requests(BIND).isEmpty());
        assertEquals("cid-42", backend.requests(BIND).get(0).params.get("clientId"));
        assertEquals("cid-42", Config.getValue(SysConfigKey.GETUI_PUSH_ID));
    }
}
