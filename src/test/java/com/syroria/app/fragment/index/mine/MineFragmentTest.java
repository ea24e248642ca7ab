package com.syroria.app.fragment.index.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.login.WebLoginActivityTest;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivityTest;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestBase {

    @Test
    public void showsTheSignedInUserAndMenuRowsOpenTheirPages() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira Vale").put("setNickname", "1")
                .put("avatar", "").put("coin", "12345").put("flower", "7").put("friendsNum", "3").put("fansNum", "4")
                .put("collectNum", "2").put("dtNum", 5).put("newFlower", "0").put("hasSign", true));
        backend.putOld("service/menu/all", new JSONObject()
                .put("list", new JSONArray().put(new JSONObject().put("title", "Lucky Wheel").put("icon", "")
                        .put("url", "http://example.invalid/wheel").put("needLogin", "0")))
                .put("myCoin", new JSONObject().put("title", "My coins").put("tip", "earn more").put("url", ""))
                .put("invite", new JSONObject().put("title", "Invite").put("url", "http://example.invalid/invite")));
        backend.putOld("service/operate/banners", new JSONObject().put("list", new JSONArray()));
        backend.putOld("service/sign/list", new JSONObject().put("isSign", "1"));
        backend.putOld("service/task/list", new JSONObject());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_mine).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "Mira Vale") != null);
        waitFor(() -> find(main.getWindow().getDecorView(), "Lucky Wheel") != null);
        View root = main.getWindow().getDecorView();
        assertNotNull(find(root, " 怡玩号:4711"));
        assertEquals("1.2万", ((TextView) main.findViewById(R.id.mine_coin_tv)).getText().toString());
        assertEquals("7", ((TextView) main.findViewById(R.id.mine_myFlowers_tv)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.mine_dynamic_num_tv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_my_coin).getVisibility());

        // the coin row, found by the number MineFragment's @OnClick writes for mine_coin_ll (pinned in public.xml),
        // opens the coin page
        Screens.tap(main.findViewById(2131298032));
        Intent coin = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), coin.getComponent().getClassName());

        // the counts are on screen, and settings is reached by tapping its icon
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("1.2万", "7", "3", "4")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(main.findViewById(R.id.mine_setting_iv));
        boolean settings = false;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            settings |= i.getComponent() != null && SettingActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(settings);

        // a promotion row opens its page
        Screens.tap(((ViewGroup) main.findViewById(R.id.mine_auto_list_view)).getChildAt(0));
        Intent row = nextStarted(main);
        assertEquals(WebActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("http://example.invalid/wheel", row.getStringExtra("url"));
    }

    /** Signed out, a finger on the 动态 count opens the login with action 30006 (个人主页); the login
     * through it opens the player page of the user who signed in. */
    @Test
    public void signedOutDynamicCountLogsInToTheOwnPlayerPage() throws Exception {
        SPUtil.setString("first_login_out", "1");
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira Vale"));
        backend.putOld("service/user/home", PlayerHomeActivityTest.player("4711", "Mira Vale"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_mine).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "未登录") != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Screens.tap(main.findViewById(R.id.mine_dynamic_num_ll));
        Intent login = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && WebLoginActivity.class.getName().equals(i.getComponent().getClassName())) login = i;
        }
        assertNotNull(login);
        assertEquals(ActionHelper.LOGIN_ACTION_PLAYERHOME, login.getIntExtra("action", 0));

        WebLoginActivity screen = Robolectric.buildActivity(WebLoginActivity.class, login).setup().get();
        WebView web = WebLoginActivityTest.webView(screen.findViewById(R.id.login_web_view));
        String answer = new JSONObject().put("code", 10000).put("data", new JSONObject().put("uid", "4711")
                .put("token", "tok").put("needIdcard", false)).toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pro//" + URLEncoder.encode(answer, "UTF-8"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), home.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, home).setup().get();
        TextView nick = player.findViewById(R.id.player_info_view_nick_tv);
        waitFor(() -> "Mira Vale".equals(nick.getText().toString()));
        assertEquals("4711", backend.requests("service/user/home").get(0).params.get("uidHome"));
    }

    private static Intent nextStarted(MainActivity main) {
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
