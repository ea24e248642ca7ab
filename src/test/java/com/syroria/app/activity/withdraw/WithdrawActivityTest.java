package com.syroria.app.activity.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawActivityTest extends AppTestBase {

    private WithdrawActivity open() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("coin", "4000"));
        backend.putOld("service/withdraw/list", new JSONObject().put("alipay", "mira@pay.example").put("alipayScore", 1000)
                .put("changeAlipay", "true").put("coin", 5000).put("list", new JSONArray()
                        .put(new JSONObject().put("id", 1).put("num", "10"))
                        .put(new JSONObject().put("id", 2).put("num", "50"))));
        // as WithdrawHelper.openAlipayWithdraw does once an Alipay account is bound
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawActivity.start(caller, WithdrawActivity.class);
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("mira@pay.example"));
        return screen;
    }

    @Test
    public void listsTheAmountsAndWithdrawsTheChosenOne() throws Exception {
        backend.putOld("service/withdraw/createalipay", new JSONObject().put("tip", "Withdrawal submitted").put("coin", 4000).put("alipayScore", 900));
        WithdrawActivity screen = open();

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("提取集分宝"));
        assertTrue(texts.toString(), texts.contains("5000"));
        assertTrue(texts.toString(), texts.contains("(1000集分宝)"));
        assertTrue(texts.toString(), texts.contains("50"));

        // pick the second amount and withdraw it
        android.widget.GridView grid = screen.findViewById(R.id.withdraw_grid_view);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        screen.findViewById(R.id.withdraw_btn).performClick();
        waitFor(() -> !backend.requests("service/withdraw/createalipay").isEmpty());
        assertEquals("2", backend.requests("service/withdraw/createalipay").get(0).params.get("pid"));
        waitFor(() -> "4000".equals(((TextView) screen.findViewById(R.id.withdraw_coin_txt)).getText().toString()));
        assertEquals("(900集分宝)", ((TextView) screen.findViewById(R.id.withdraw_jfb_txt)).getText().toString());
    }

    @Test
    public void theWithdrawPagesMobileJsBridgeOpensAQQChatAndTellsTheIdCardState() throws Exception {
        WithdrawActivity screen = open();
        UserUtil.setIscard("1");
        WebView web = screen.findViewById(R.id.withdraw_web_view);
        WithdrawJs js = (WithdrawJs) shadowOf(web).getJavascriptInterface("mobileJs");

        assertEquals("1", js.isSetIDCard());
        js.wakeQQChat("10001");
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", chat.getDataString());
    }
}
