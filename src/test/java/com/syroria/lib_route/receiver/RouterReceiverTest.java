package com.syroria.lib_route.receiver;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_utils.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The debug route broadcast, which the build's DEVELOP_MODE=false switches off. */
public class RouterReceiverTest extends AppTestBase {

    private static Intent debugRoute(String json) {
        return new Intent("intent.action.debug")
                .putExtra("payload", Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }

    @After
    public void restoreMode() {
        AppConfig.isDevelopMode = false;
    }

    @Test
    public void outsideDevelopModeTheBroadcastOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(AppConfig.isDevelopMode);
        Intent route = debugRoute("{\"router\":\"/app/feedback\"}");
        assertTrue(shadowOf(app).hasReceiverForIntent(route));
        app.sendBroadcast(route);
        waitFor(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void inDevelopModeThePayloadIsDecodedAndRouted() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.isDevelopMode = true;
        new RouterReceiver().onReceive(app, debugRoute("{\"router\":\"/app/feedback\"}"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.syroria.app.business.feedback.controllers.FeedbackActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        new RouterReceiver().onReceive(app, new Intent("intent.action.debug"));
        waitFor(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
