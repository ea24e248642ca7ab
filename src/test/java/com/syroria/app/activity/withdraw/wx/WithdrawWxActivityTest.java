package com.syroria.app.activity.withdraw.wx;

import android.app.Activity;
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

public class WithdrawWxActivityTest extends AppTestBase {

    @Test
    public void listsTheWeChatAmountsAndWithdrawsTheFirst() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("coin", "2000"));
        backend.putOld("service/withdraw/listweixin", new JSONObject().put("nickname", "Mira WX").put("coin", 3000).put("money", "3")
                .put("status", new JSONObject().put("bindWeixin", "true"))
                .put("list", new JSONArray().put(new JSONObject().put("id", 7).put("num", "1"))));
        backend.putOld("service/withdraw/createweixin", new JSONObject().put("tip", "Sent to WeChat").put("coin", 2000).put("money", "2"));

        // as WithdrawHelper.openWxWithdraw does once WeChat is bound
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawWxActivity.start(caller, WithdrawWxActivity.class);
        WithdrawWxActivity screen = Robolectric.buildActivity(WithdrawWxActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Mira WX"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("提现到微信"));
        assertTrue(texts.toString(), texts.contains("3000"));
        assertTrue(texts.toString(), texts.contains("(3元)"));

        screen.findViewById(R.id.withdraw_btn).performClick();
        waitFor(() -> !backend.requests("service/withdraw/createweixin").isEmpty());
        assertEquals("7", backend.requests("service/withdraw/createweixin").get(0).params.get("pid"));
        waitFor(() -> "2000".equals(((TextView) screen.findViewById(R.id.withdraw_coin_txt)).getText().toString()));
        assertEquals("(2元)", ((TextView) screen.findViewById(R.id.withdraw_jfb_txt)).getText().toString());
    }
}
