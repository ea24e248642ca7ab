package com.syroria.app.business.feedback.controllers;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.gamedetail.Router;
import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /app/feedback shows the conversation, sends a typed message and shows the service's auto reply. */
public class FeedbackActivityTest extends AppTestBase {

    private static final String GET = "android/general/v1.0/feedback-get.html";
    private static final String SEND = "android/general/v1.1/feedback-send.html";

    private static JSONObject message(long id, boolean admin, String text) throws Exception {
        return new JSONObject().put("id", id).put("is_admin", admin).put("dateline", 1700000000L + id)
                .put("msg", new JSONObject().put("type", 1).put("content", text));
    }

    @Test
    public void conversationShowsAndATypedMessageIsSent() throws Exception {
        backend.put(GET, new JSONObject()
                .put("list", new JSONArray().put(message(11, false, "The game won't start"))
                        .put(message(12, true, "Please try reinstalling")))
                .put("robot", new JSONObject().put("nick", "Helper").put("sface", "")
                        .put("greetings", "Hi, how can we help?").put("auto_reply", "We got your message")));
        backend.put(SEND, new JSONObject().put("id", 13));
        HomeActivityTest.agree();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/app/feedback").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        waitFor(() -> Screens.texts(page).contains("Please try reinstalling"));
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.contains("意见反馈"));
        assertTrue(texts.toString(), texts.contains("The game won't start"));

        EditText input = page.findViewById(R.id.inputEt);
        TextView send = page.findViewById(R.id.sendTv);
        assertFalse(send.isEnabled());
        input.setText("Still broken");
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(() -> !backend.requests(SEND).isEmpty());
        BackendStandIn.Request sent = backend.requests(SEND).get(0);
        assertEquals("POST", sent.method);
        assertEquals("Still broken", sent.params.get("content"));
        assertEquals("", input.getText().toString());
        waitFor(() -> Screens.texts(page).contains("We got your message"));
        assertTrue(Screens.texts(page).contains("Still broken"));
    }
}
