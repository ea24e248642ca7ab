package com.syroria.app.activity.mate.text.love;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.im2.helper.ImSDK;
import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.ImCore.IMHelper222Ver;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import imserver.ImPeer;
import imserver.ImServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A love-bell push (a text match) from another user opens the invitation; accepting confirms it and opens the timed chat with the sender. */
// The chat screen loads the voice engine's native library in its static block: instrumenting it lets Robolectric skip it.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.im.acitivity.chatting.ChattingActivity"})
public class LoveLingActivityTest extends AppTestBase {
    private ImServerStandIn im;
    private ImPeer wren;

    @After
    public void stopIm() {
        if (wren != null) wren.close();
        if (im != null) im.stop();
    }

    @Test
    public void aLoveBellPushOpensTheInvitationAndAcceptingItOpensTheChat() throws Exception {
        im = ImServerStandIn.start();
        System.setProperty("syroria.im.host", im.url());
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        IMHelper222Ver.getHelper().init();
        waitFor(() -> im.online("u1") && !ImSDK.getHelper().getError());
        backend.putOld("service/friendsMatch/matchLoveConfirm", new JSONObject().put("match_success_sec", "90"));
        String json = new JSONObject().put("type", "im_word_love").put("sec", "600").put("hasFriend", false)
                .put("send", new JSONObject().put("uid", "u3").put("name", "Wren").put("avatar", "")
                        .put("sex", "2").put("age", "21")).toString();
        // Wren rings the love bell: the push reaches u1 through the IM server and opens the invitation
        wren = ImPeer.login(im.url(), "u3", "key");
        wren.send("u1", json, "match");
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoveLingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u3", new JSONObject(intent.getStringExtra(LoveLingActivity.JSON)).getJSONObject("send").getString("uid"));
        LoveLingActivity screen = Robolectric.buildActivity(LoveLingActivity.class, intent).setup().get();
        assertTrue(Screens.texts(screen).contains("恋爱铃"));

        Screens.tap(screen.findViewById(R.id.jump_to_tv));
        waitFor(() -> !backend.requests("service/friendsMatch/matchLoveConfirm").isEmpty());
        assertEquals("word", backend.requests("service/friendsMatch/matchLoveConfirm").get(0).params.get("type"));
        waitFor(screen::isFinishing);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        // the screen's own permission requests (storage, phone) come first
        while (chat != null && chat.getComponent() == null) chat = shadowOf(screen).getNextStartedActivity();
        assertNotNull(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), chat);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u3", chat.getStringExtra("friend_uid"));
        assertEquals("90", chat.getStringExtra("timer_time"));
        assertTrue(screen.isFinishing());
    }

    /** The match dialog: connecting takes its close button away and confirms the match. */
    @Test
    public void connectingAMatchHidesItsCloseButton() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/friendsMatch/matchLoveConfirm", new JSONObject().put("match_success_sec", "90"));
        com.syroria.app.entity.MateEntity.DataBean bean = new com.syroria.app.entity.MateEntity.DataBean();
        bean.setType("im_word_love");
        bean.setSec("600");
        bean.setSend(new com.syroria.app.entity.MateEntity.DataBean.SendBean());
        bean.getSend().setUid("u3");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.syroria.app.activity.mate.text.LoveLingMatchDialog match = new com.syroria.app.activity.mate.text.LoveLingMatchDialog(host);
        // the match as startLineAnim keeps it (its heart animation restarts itself without end on this host)
        java.lang.reflect.Field data = match.getClass().getDeclaredField("bean");
        data.setAccessible(true);
        data.set(match, bean);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View close = match.getDialog().findViewById(R.id.dialog_close_iv);
        assertTrue(close.isShown());
        // the dialog shows its word, its plug and its heart
        assertTrue(Screens.texts(match.getDialog().getWindow().getDecorView()).contains("恋爱铃响了"));
        for (int id : new int[]{R.id.dialog_left_plug_iv, R.id.dialog_match_love_iv}) {
            android.view.View picture = match.getDialog().findViewById(id);
            assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        }
        Screens.tap(match.getDialog().findViewById(R.id.dialog_connect_iv));
        assertFalse(close.isShown());
        // the confirmed match closes the dialog (and its animations)
        waitFor(() -> !match.getShow());
        assertEquals("word", backend.requests("service/friendsMatch/matchLoveConfirm").get(0).params.get("type"));
    }
}
