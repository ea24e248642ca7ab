package com.syroria.app.helper.js;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;

import com.syroria.app.activity.webGame.H5AdJsInterfaces;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.helper.game.WebBuildHelper;
import com.syroria.app.host.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameJsUtilTest extends AppTestBase {

    @Test
    public void theGamePageAsksForAnUpdateCheck() throws Exception {
        backend.putOld("service/update/checkupdate", new JSONObject().put("version", "0.0.1")
                .put("resourceUrl", backend.url() + "/files/app.apk").put("remind", "0"));

        // The intent FrameLauncherHelper.start builds for a framework game.
        JSONObject game = new JSONObject().put("flag", "snake").put("name", "Snake").put("frame_type", "1")
                .put("screen_type", 0).put("version", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("url", "file://" + FrameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH() + "index.html?flag=snake")
                .putExtra("screen", "0")
                .putExtra(WebGameActivity.GAME_ENTITY, new JSONObject().put("game", game).toString())
                .putExtra(WebGameActivity.GAME_FLAG, "snake");
        WebGameActivity activity = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();

        // The page calls gameJs.checkVer() on the bridge the activity registered.
        android.webkit.WebView page = (android.webkit.WebView) WebBuildHelper.getInstance().create().getView();
        GameJsUtil gameJs = (GameJsUtil) shadowOf(page).getJavascriptInterface("gameJs");
        assertTrue(shadowOf(page).getJavascriptInterface("voiceJs") instanceof VoiceJsUtil);
        assertTrue(shadowOf(page).getJavascriptInterface("voiceChatJs") instanceof VoiceChatJsUtil);
        assertTrue(shadowOf(page).getJavascriptInterface("h5ad") instanceof H5AdJsInterfaces);
        gameJs.checkVer();

        waitFor(() -> !backend.requests("service/update/checkupdate").isEmpty());
        // The served version (0.0.1) is not newer than the app's: the player is told the app is up to date.
        waitFor(() -> "当前为最新版".equals(toastText()));
        assertFalse(activity.isFinishing());
    }

    /** The page's ad request comes in on the bridge's thread; the answer reaches the page from the UI thread. */
    @Test
    public void anAdRequestIsAnsweredFromTheUiThread() throws Exception {
        android.webkit.WebView page = openGamePage();
        H5AdJsInterfaces h5ad = (H5AdJsInterfaces) shadowOf(page).getJavascriptInterface("h5ad");
        Thread bridge = new Thread(() -> h5ad.initAd("{}"));
        bridge.start();
        bridge.join();
        assertNotEquals("javascript:adCallback('4000')", shadowOf(page).getLastLoadedUrl());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:adCallback('4000')", shadowOf(page).getLastLoadedUrl());
    }

    /** The H5 game page of a game served by the backend stand-in, as its screen shows it. */
    private static android.webkit.WebView openGamePage() throws Exception {
        JSONObject game = new JSONObject().put("flag", "snake").put("name", "Snake").put("screen_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("url", backend.url() + "/game/snake/index.html?flag=snake").putExtra("screen", "0")
                .putExtra(WebGameActivity.GAME_ENTITY, new JSONObject().put("game", game).toString())
                .putExtra(WebGameActivity.GAME_FLAG, "snake");
        Robolectric.buildActivity(WebGameActivity.class, intent).setup();
        android.webkit.WebView page = (android.webkit.WebView) WebBuildHelper.getInstance().create().getView();
        return page;
    }

    /** The text of the latest toast, which ToastUtil shows in its own view. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }

    /** A GM opens a player's card from the game and mutes them for the second duration. */
    @Test
    // the GM's card is long: a phone's height (this host draws a line of text about twice as tall as a device does)
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    public void aGmMutesAPlayerFromTheirCard() throws Exception {
        com.syroria.app.utils.SPUtil.setString("is_gm", "1");
        JSONObject info = new JSONObject().put("uid", "u9").put("nickname", "Mira").put("avatar", "").put("sex", "2")
                .put("age", "0").put("province", "").put("city", "").put("isFriend", true).put("ageGruop", "2");
        backend.putOld("service/voiceRoomOp/userInfo", new JSONObject().put("info", info));
        backend.putOld("service/gm/ban", new JSONObject());
        android.webkit.WebView page = openGamePage();
        ((GameJsUtil) shadowOf(page).getJavascriptInterface("gameJs")).openPlayerHome("u9");
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.view.View card = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(com.syroria.app.host.Screens.texts(card).contains("16+"));
        com.syroria.app.host.Screens.tap(card.findViewById(R.id.speaker_type_2));
        com.syroria.app.host.Screens.tap(card.findViewById(R.id.not_speaking_btn));
        waitFor(() -> !backend.requests("service/gm/ban").isEmpty());
        org.junit.Assert.assertEquals("2", backend.requests("service/gm/ban").get(0).params.get("type"));
    }
}
