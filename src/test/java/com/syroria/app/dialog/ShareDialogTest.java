package com.syroria.app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syroria.app.R;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.helper.js.GameJsUtil;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The game screen loads the voice engine's native library (device-bound) in its static block: instrumenting its
// package lets Robolectric's own System.loadLibrary interceptor skip it on this host.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.activity.webGame"})
public class ShareDialogTest extends AppTestBase {

    @Test
    public void gameShareCallOpensSheetAndQqTellsTheUserItFailed() throws Exception {
        JSONObject game = new JSONObject().put("flag", "g1").put("name", "跳一跳").put("pic", "http://img.example/p.png")
                .put("smallpic", "http://img.example/s.png").put("shareTitle", "来一起跳").put("shareDesc", "好玩")
                .put("screen_type", 1).put("zip_url", "http://game.example/g1.zip");
        backend.putOld("service/index/gamedetail", new JSONObject().put("game", game));

        // the extras FrameLauncherHelper puts when it starts a game
        Intent intent = new Intent()
                .putExtra("url", "file:///nowhere/index.html?flag=g1")
                .putExtra("screen", "0")
                .putExtra("game_entity", new JSONObject().put("game", game).toString())
                .putExtra("game_flag", "g1");
        WebGameActivity activity = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        assertNotNull(web);
        GameJsUtil gameJs = (GameJsUtil) shadowOf(web).getJavascriptInterface("gameJs");
        assertNotNull(gameJs);

        // the game's page: gameJs.showShareDialog(op, id, flag, game_name, game_type)
        gameJs.showShareDialog("app_invite", "5", "g1", "跳一跳", "1");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.dialog_share_circle).getVisibility());
        waitFor(() -> !backend.requests("service/index/gamedetail").isEmpty());
        assertEquals("g1", backend.requests("service/index/gamedetail").get(0).params.get("flag"));
        // the sheet's window is transparent: its buttons stand on its own opaque panel, as wide as the window
        View panel = Screens.panel(sheet.findViewById(R.id.cancel_tv));
        assertNotNull(panel);
        assertEquals(sheet.getWindow().getDecorView().getWidth(), panel.getWidth());

        Screens.tap(sheet.findViewById(R.id.dialog_share_qq));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    static WebView findWebView(View v) {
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
