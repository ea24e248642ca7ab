package com.syroria.module_virtualApp.business.feedback;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_virtualApp.DownloadItem;
import com.syroria.lib_virtualApp.VirtualAppManager;
import com.syroria.module_home.business.HomeActivity;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_virtualApp.R;
import com.syroria.module_virtualApp.business.feedback.appraise.AppraiseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.gamedetail.AppManager2;
import app.gamedetail.PlayTimeManager;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a game the home screen opens /virtualApp/feedback, whose play-time check picks feedback or appraise. */
public class FeedbackActivityTest extends AppTestBase {
    static final String CHECK = "android/game/v1.0/evaluation-check.html";
    static final String SUBMIT = "android/game/v1.0/evaluation-submit.html";
    static final String PLAY_END = "android/player/v1.0/gameUser-play.html";

    /** A game in the user's list that was just played for playedMs (what the game's exit reports). */
    static void playedGame(int id, String pkg, String name, long playedMs) throws Exception {
        HomeActivityTest.agree();
        AppManager2 service = (AppManager2) BaseApplication.Companion.getService("virtualApp");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VirtualAppManager.getInstance().launchAppLater(from, (DownloadItem) service.createAppModel(new JSONObject()
                .put("id", id).put("packag", pkg).put("appname", name).put("downurl", "")));
        if (playedMs > 60_000L) {
            // a game played for long was downloaded: its play time is kept with its download
            byte[] apk = "a game".getBytes();
            backend.putFile("files/" + id + ".apk", apk);
            StringBuilder md5 = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(apk)) md5.append(String.format("%02x", b));
            com.download.DownloadModel download = com.download.DownloadManagerTest.download(new com.download.IDownloadModel() {
                public String getPackageName() { return pkg; }
                public String getAppName() { return name; }
                public String getDownloadUrl() { return backend.url() + "/files/" + id + ".apk"; }
                public String getDownloadMd5() { return md5.toString(); }
                public long getDownloadSize() { return apk.length; }
                public String getIconUrl() { return ""; }
            });
            waitFor(() -> download.getStatus() == 4);
            // the finished download opens the package installer (on its own time): taken off the started screens
            Intent[] installer = new Intent[1];
            waitFor(() -> (installer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals("android.intent.action.INSTALL_PACKAGE", installer[0].getAction());
        }
        backend.put(PLAY_END, new JSONObject());
        ((PlayTimeManager) BaseApplication.Companion.getService("playGame"))
                .endPlay(pkg, "{}", System.currentTimeMillis(), playedMs);
    }

    /** The home screen as the game's exit opens it: action "show_game_feedback"; returns what it starts. */
    static Intent homeAfterGame(String pkg) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/home/home").withString("action", "show_game_feedback")
                .withString("package_name", pkg).navigation(from);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void shortSessionShowsFeedbackAndSubmitsTheCheckedReason() throws Exception {
        playedGame(81, "com.example.brickbreak", "Brick Break", 10_000L);
        backend.put(CHECK, new JSONObject().put("is_rec", -1).put("reasons", new JSONArray()
                .put(new JSONObject().put("id", 1).put("title", "Something else"))
                .put(new JSONObject().put("id", 3).put("title", "Too slow"))));
        backend.put(SUBMIT, new JSONObject());

        Intent started = homeAfterGame("com.example.brickbreak");
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Too slow"));
        assertEquals("Brick Break", ((TextView) screen.findViewById(R.id.gameNameTv)).getText().toString());
        Map<String, String> check = backend.requests(CHECK).get(0).params;
        assertEquals("81", check.get("game_id"));
        assertEquals("2", check.get("from"));

        RecyclerView options = screen.findViewById(R.id.optionView);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> !backend.requests(SUBMIT).isEmpty());
        Map<String, String> sent = backend.requests(SUBMIT).get(0).params;
        assertEquals("81", sent.get("game_id"));
        assertEquals("3,", sent.get("reason_ids"));
        assertEquals("0", sent.get("is_rec"));
        assertEquals("2", sent.get("from"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void longPlayOpensTheAppraisePrompt() throws Exception {
        playedGame(82, "com.example.skyfort", "Sky Fort", 9 * 60 * 1000L);

        waitFor(() -> !backend.requests(PLAY_END).isEmpty());
        Intent started = homeAfterGame("com.example.skyfort");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        // nothing to show here: the appraise prompt opens instead
        assertTrue(screen.isFinishing());
        Intent appraise = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(appraise);
        assertEquals(AppraiseActivity.class.getName(), appraise.getComponent().getClassName());
        assertEquals("com.example.skyfort", appraise.getStringExtra("package_name"));
    }
}
