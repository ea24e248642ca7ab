package com.syroria.module_virtualApp.business.feedback.appraise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_virtualApp.DownloadItem;
import com.syroria.lib_virtualApp.VirtualAppManager;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_virtualApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import app.gamedetail.AppManager2;
import org.robolectric.shadows.ShadowToast;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** /virtualApp/appraise asks whether the game was rated and sends "recommend". */
public class AppraiseActivityTest extends AppTestBase {
    static final String CHECK = "android/game/v1.0/evaluation-check.html";
    static final String SUBMIT = "android/game/v1.0/evaluation-submit.html";

    @Test
    public void recommendSendsTheEvaluationAndMarksTheGame() throws Exception {
        HomeActivityTest.agree();
        AppManager2 service = (AppManager2) BaseApplication.Companion.getService("virtualApp");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String pkg = "com.example.skyfort";
        VirtualAppManager.getInstance().launchAppLater(from, (DownloadItem) service.createAppModel(new JSONObject()
                .put("id", 82).put("packag", pkg).put("appname", "Sky Fort").put("downurl", "")));
        backend.put(CHECK, new JSONObject().put("is_rec", -1).put("reasons", new JSONArray()
                .put(new JSONObject().put("id", 3).put("title", "Too slow"))));
        backend.put(SUBMIT, new JSONObject());

        // what FeedbackActivity sends after a long game
        Router.getInstance().build("/virtualApp/appraise").withString("package_name", pkg).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(AppraiseActivity.class.getName(), started.getComponent().getClassName());
        AppraiseActivity screen = Robolectric.buildActivity(AppraiseActivity.class, started).setup().get();
        waitFor(() -> "Sky Fort".equals(((TextView) screen.findViewById(R.id.gameNameTv)).getText().toString()));
        Map<String, String> check = backend.requests(CHECK).get(0).params;
        assertEquals("82", check.get("game_id"));
        assertEquals("1", check.get("from"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.appraiseLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.feedbackLayout).getVisibility());

        screen.findViewById(R.id.appraiseBtn).performClick();
        waitFor(() -> !backend.requests(SUBMIT).isEmpty());
        Map<String, String> sent = backend.requests(SUBMIT).get(0).params;
        assertEquals("82", sent.get("game_id"));
        assertEquals("1", sent.get("is_rec"));
        assertEquals("1", sent.get("from"));
        waitFor(() -> "感谢你的反馈".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
