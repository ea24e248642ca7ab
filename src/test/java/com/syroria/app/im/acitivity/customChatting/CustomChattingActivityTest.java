package com.syroria.app.im.acitivity.customChatting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.message.PrivateMessageActivity;
import com.syroria.app.utils.SPUtil;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomChattingActivityTest extends AppTestBase {

    @Test
    public void opensTheChatWithTheUserAndItsGameButtonListsTheGamesPlayedTogether() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the app's start (protocol agreed): its modules and the chat SDK start, the signed-in user logs in to it
        HomeActivityTest.agree();
        backend.putOld("service/user/home", new JSONObject().put("uid", "u2").put("nickname", "Ben").put("avatar", "")
                .put("isFriend", "1").put("isBlack", "0").put("ban", false));
        backend.putOld("service/game/pkscore", new JSONObject()
                .put("gameList", new JSONArray().put(new JSONObject().put("flag", "g1").put("name", "Word Chain").put("pic", "").put("smallpic", "")))
                .put("userLeft", new JSONObject().put("nickname", "Ann").put("avatar", "").put("score", "3"))
                .put("userRight", new JSONObject().put("nickname", "Ben").put("avatar", "").put("score", "2")));

        // a tapped message notification: the private messages screen opens the chat with its sender
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = new Intent().putExtra(PrivateMessageActivity.ACTION, PrivateMessageActivity.ACTION_OPEN_CHAT)
                .putExtra(PrivateMessageActivity.ACTION_VALUE, "u2");
        PrivateMessageActivity.start(caller, open, PrivateMessageActivity.class);
        PrivateMessageActivity messages = Robolectric.buildActivity(PrivateMessageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals(CustomChattingActivity.class.getName(), intent.getComponent().getClassName());
        CustomChattingActivity chat = Robolectric.buildActivity(CustomChattingActivity.class, intent).setup().get();
        waitFor(() -> chat.getIMFragment() != null && chat.getIMFragment().getView() != null);
        assertEquals("u2", backend.requests("service/user/home").get(0).params.get("uidHome"));

        // the chat bar's game button lists the games the two played, with the score
        View play = chat.getIMFragment().getView().findViewById(R.id.appiont_play_iv);
        play.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("u2", backend.requests("service/game/pkscore").get(0).params.get("uidRival"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Word Chain"));
        assertTrue(texts.toString(), texts.contains("3 : 2"));
    }
}
