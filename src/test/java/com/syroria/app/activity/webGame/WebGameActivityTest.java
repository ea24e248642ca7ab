package com.syroria.app.activity.webGame;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 49: an online H5 game plays its page, and leaving it reports the finish for that game. */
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

        controller.pause().stop().destroy();
        waitFor(() -> !backend.requests("service/game/h5Finish").isEmpty());
        assertEquals("wolf", backend.requests("service/game/h5Finish").get(0).params.get("flag"));
        assertEquals("u1", backend.requests("service/game/h5Finish").get(0).params.get("uid"));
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

    /** The game's hold-to-talk overlay: recording shows the mic and its hint; too short a message shows that alone. */
    @Test
    public void tooShortAVoiceMessageShowsItsHintAlone() throws Exception {
        JSONObject game = new JSONObject().put("flag", "wolf").put("name", "Werewolf").put("screen_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("url", backend.url() + "/game/wolf/index.html?flag=wolf").putExtra("screen", "0")
                .putExtra(WebGameActivity.GAME_ENTITY, new JSONObject().put("game", game).toString())
                .putExtra(WebGameActivity.GAME_FLAG, "wolf");
        WebGameActivity screen = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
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
}
