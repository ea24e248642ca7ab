package com.syroria.app.activity.mate.text.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a match partner from the voice match screen: pick a reason, submit, the screen closes. */
public class ReportActivityTest extends AppTestBase {

    @Test
    public void picksAReasonAndSubmitsTheReport() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/operate/reportContent", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", "r1").put("content", "Abusive language"))
                .put(new JSONObject().put("id", "r2").put("content", "Spam"))));
        backend.putOld("service/operate/report", 10000, "Report received", new JSONObject());
        // as the voice match screen's report button does
        Intent extras = new Intent().putExtra("action", "voice_match").putExtra("report_uid", "u9");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReportActivity.start(caller, extras, ReportActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Spam"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("举报"));
        assertTrue(texts.toString(), texts.contains("Abusive language"));

        // no reason picked: submit sends nothing
        screen.findViewById(R.id.report_submit_tv).performClick();
        assertTrue(backend.requests("service/operate/report").isEmpty());

        ListView list = screen.findViewById(R.id.list_view);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Spam")) row = list.getChildAt(i);
        }
        row.performClick();
        // the submit button takes one click per frame
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.report_submit_tv).performClick();
        waitFor(screen::isFinishing);
        backend.BackendStandIn.Request sent = backend.requests("service/operate/report").get(0);
        assertEquals("u9", sent.params.get("uid_to"));
        assertEquals("r2", sent.params.get("type"));
        assertEquals("voice_match", sent.params.get("source"));
    }
}
