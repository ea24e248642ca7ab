package com.syroria.app.im.acitivity.intimate;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.im2.helper.ImSDK;
import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.ImCore.IMHelper222Ver;
import com.syroria.app.im.widget.IMIntimacyView;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import imserver.ImServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The chat screen that opens it loads the voice engine's native library (device-bound) in its static block:
// instrumenting it lets Robolectric's own System.loadLibrary interceptor skip it on this host.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.im.acitivity.chatting.ChattingActivity"})
public class IntimateActivityTest extends AppTestBase {
    private ImServerStandIn im;

    @After
    public void stopIm() {
        if (im != null) im.stop();
    }

    @Test
    public void theChatsIntimacyHeartOpensTheIntimacyPageWithTheServersValue() throws Exception {
        im = ImServerStandIn.start();
        System.setProperty("syroria.im.host", im.url());
        im.putUser("u1", "Ann", "");
        im.putUser("u2", "Ben", "");
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        IMHelper222Ver.getHelper().init();
        waitFor(() -> im.online("u1") && !ImSDK.getHelper().getError());
        backend.putOld("service/user/home", player("1500"));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChattingActivity.start(caller, "u2", "Ben");
        ChattingActivity chat = Robolectric.buildActivity(ChattingActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> ((IMIntimacyView) chat.findViewById(R.id.im_intimacy_view)).getIntimate() == 1500);

        // the intimacy heart opens the page with the value the chat loaded
        chat.findViewById(R.id.im_intimacy_view).findViewById(R.id.intimacy_rl).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(IntimateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1500", intent.getStringExtra(IntimateActivity.INTIMATE));

        // the page shows it, then the value it fetches again on resume
        backend.putOld("service/user/home", player("1800"));
        IntimateActivity page = Robolectric.buildActivity(IntimateActivity.class, intent).setup().get();
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("我和Ben的亲密度"));
        waitFor(() -> "1800".equals(((TextView) page.findViewById(R.id.intimate_num_tv)).getText().toString()));
        assertTrue(backend.requests("service/user/home").stream().allMatch(r -> "u2".equals(r.params.get("uidHome"))));
    }

    private static JSONObject player(String intimacy) throws Exception {
        return new JSONObject().put("uid", "u2").put("nickname", "Ben").put("avatar", "").put("isFriend", "1")
                .put("isBlack", "0").put("ban", false).put("intimacyNum", intimacy).put("maxIntimacyNum", "3000");
    }
}
