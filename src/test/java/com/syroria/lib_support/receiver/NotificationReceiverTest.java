package com.syroria.lib_support.receiver;

import android.content.Intent;

import com.syroria.app.business.feedback.controllers.FeedbackActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A push notification's click broadcast of type 2 opens the feedback page. */
public class NotificationReceiverTest extends AppTestBase {

    private static Intent click(String json) {
        return new Intent("intent.action.push_notification")
                .putExtra("com.disklpay.app.extra.push_notification", json);
    }

    @Test
    public void aFeedbackNotificationOpensFeedback() {
        // the receiver is registered as the app's modules start
        HomeActivityTest.agree();
        RuntimeEnvironment.getApplication().sendBroadcast(click("{\"type\":2}"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
