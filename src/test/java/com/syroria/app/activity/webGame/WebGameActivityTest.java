package com.syroria.app.activity.webGame;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syroria.app.R;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An online H5 game plays its page, and leaving it reports the finish for that game. */
public class WebGameActivityTest extends AppTestBase {

    @Test
    public void leavingAnOnlineGameReportsItsFinish() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        backend.putOld("service/game/h5Finish", new JSONObject());
        String url = backend.url() + "/game/wolf/index.html?flag=wolf&op=join&id=321";
        JSONObject game = new JSONObject().put("flag", "wolf").put("name", "Werewolf").put("screen_type", 1)
                .put("zip_url", backend.url() + "/game/wolf/index.html");
        // the intent OnLineGameHelper builds for an invited online game
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("url", url)
                .putExtra(WebGameActivity.GAME_TYPE, WebGameActivity.ON_LINE)
                .putExtra("screen", "0")
                .putExtra(WebGameActivity.GAME_ENTITY, new JSONObject().put("game", game).toString())
                .putExtra(WebGameActivity.GAME_FLAG, "wolf");
        ActivityController<WebGameActivity> controller = Robolectric.buildActivity(WebGameActivity.class, intent).setup();
        WebView page = findWebView(controller.get().getWindow().getDecorView());
        assertNotNull(page);
        assertNotNull(shadowOf(page).getJavascriptInterface("gameJs"));
        // an online game's back button asks before leaving
        Screens.tap(controller.get().findViewById(R.id.h5_back));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        controller.pause().stop().destroy();
        waitFor(() -> !backend.requests("service/game/h5Finish").isEmpty());
        assertEquals("wolf", backend.requests("service/game/h5Finish").get(0).params.get("flag"));
        assertEquals("u1", backend.requests("service/game/h5Finish").get(0).params.get("uid"));
    }

    /** An outside game (OutGameHelper's intent): its files download with the loading view over the game, then it plays. */
    @Test
    public void anOutsideGameDownloadsItsFilesThenPlays() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html>quiz</html>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        backend.putFile("files/quiz.zip", bytes.toByteArray());
        JSONObject game = new JSONObject().put("flag", "quiz").put("name", "Quiz").put("screen_type", 1)
                .put("version", "3").put("zip_url", backend.url() + "/files/quiz.zip");
        String url = "file://" + Constant.getInstance().getOutGameDir() + "quiz/index.html?flag=quiz";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("url", url)
                .putExtra(WebGameActivity.GAME_TYPE, WebGameActivity.OUT_GAME)
                .putExtra("screen", "0")
                .putExtra(WebGameActivity.GAME_ENTITY, new JSONObject().put("game", game).toString())
                .putExtra(WebGameActivity.GAME_FLAG, "quiz");
        WebGameActivity screen = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
        // the game's page is loaded once its files are in (the web view logs each page it is handed)
        waitFor(() -> ShadowLog.getLogsForTag("MyWebView").stream().anyMatch(l -> l.msg.endsWith(url)));
        assertTrue(new File(Constant.getInstance().getOutGameDir(), "quiz/index.html").isFile());
        // the loading view is gone from over the game
        assertFalse(screen.findViewById(R.id.out_game_anim_view).isShown());
        assertFalse(Screens.texts(screen).toString(), Screens.texts(screen).stream().anyMatch(t -> t.startsWith("加载中")));
        // an outside game has no back button of its own (only an online game shows it)
        assertFalse(screen.findViewById(R.id.h5_back).isShown());
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView found = findWebView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The wolf game's page, opened as a game list opens it. */
    private WebGameActivity openWolfGame() throws Exception {
        JSONObject game = new JSONObject().put("flag", "wolf").put("name", "Werewolf").put("screen_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("url", backend.url() + "/game/wolf/index.html?flag=wolf").putExtra("screen", "0")
                .putExtra(WebGameActivity.GAME_ENTITY, new JSONObject().put("game", game).toString())
                .putExtra(WebGameActivity.GAME_FLAG, "wolf");
        return Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
    }

    /** The game's hold-to-talk overlay: recording shows the mic and its hint; too short a message shows that alone. */
    @Test
    public void tooShortAVoiceMessageShowsItsHintAlone() throws Exception {
        WebGameActivity screen = openWolfGame();
        com.syroria.app.widget.VoiceTipsView tips = screen.findViewById(com.syroria.app.R.id.voice_tips_view);
        tips.onRecordStart();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(com.syroria.app.host.Screens.texts(tips).contains("手指上滑取消发送"));
        assertTrue(tips.findViewById(com.syroria.app.R.id.mic_frame_iv).isShown());
        tips.onMicLessOnSec();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(tips.findViewById(com.syroria.app.R.id.mic_frame_iv).isShown());
        assertEquals(java.util.Collections.singletonList("说话时间太短"), com.syroria.app.host.Screens.texts(tips));
    }

    /** A new recording started within the too-short hint's second keeps its overlay after that second. */
    @Test
    public void aRecordingRightAfterATooShortOneStaysShown() throws Exception {
        WebGameActivity screen = openWolfGame();
        com.syroria.app.widget.VoiceTipsView tips = screen.findViewById(com.syroria.app.R.id.voice_tips_view);
        tips.onRecordStart();
        tips.onMicLessOnSec();
        tips.onRecordStart();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(tips.findViewById(com.syroria.app.R.id.mic_frame_iv).isShown());
    }

    /** The keyboard's hold-to-talk button, when the voice helper reports to it, shows its own recording popup. */
    @Test
    public void theVoiceButtonShowsItsPopupWhenARecordingStarts() throws Exception {
        WebGameActivity screen = openWolfGame();
        com.syroria.app.widget.VoiceTouchText voice = screen.findViewById(R.id.key_board_voice_tv);
        voice.onRecordStart();
        voice.onMicLevelChange(500);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        voice.onCancelRecord();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
