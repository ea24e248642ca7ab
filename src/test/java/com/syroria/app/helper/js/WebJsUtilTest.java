package com.syroria.app.helper.js;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game page's mobileJs.goPlayerHome fetches that player and shows their card. */
public class WebJsUtilTest extends AppTestBase {

    @Test
    public void goPlayerHomeShowsThePlayersCard() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        JSONObject info = new JSONObject().put("uid", "u9").put("nickname", "Mira").put("avatar", "").put("sex", "2")
                .put("age", "20").put("province", "").put("city", "").put("isFriend", false);
        backend.putOld("service/voiceRoomOp/userInfo", new JSONObject().put("info", info).put("like_games", new JSONArray()));
        JSONObject game = new JSONObject().put("flag", "snake").put("name", "Snake").put("screen_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("url", backend.url() + "/game/snake/index.html?flag=snake")
                .putExtra("screen", "0")
                .putExtra(WebGameActivity.GAME_ENTITY, new JSONObject().put("game", game).toString())
                .putExtra(WebGameActivity.GAME_FLAG, "snake");
        WebGameActivity screen = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
        WebView page = findWebView(screen.getWindow().getDecorView());
        WebJsUtil mobileJs = (WebJsUtil) shadowOf(page).getJavascriptInterface("mobileJs");

        // the page calls mobileJs.goPlayerHome(uid) when a player's avatar is tapped
        mobileJs.goPlayerHome("u9");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("u9", backend.requests("service/voiceRoomOp/userInfo").get(0).params.get("uid_to"));
        Dialog card = ShadowDialog.getLatestDialog();
        waitFor(() -> Screens.texts(card.getWindow().getDecorView()).contains("Mira"));
        assertTrue(Screens.texts(card.getWindow().getDecorView()).contains("20"));
        // a player who is no GM sees none of the GM panel's buttons
        assertFalse(card.findViewById(R.id.ban_user_btn).isShown());
        Screens.tap(card.findViewById(R.id.dialog_player_home_tv));
        assertFalse(card.isShowing());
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
}
