package com.syroria.app.im.acitivity.chatting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.im2.entity.Friend;
import com.im2.helper.ContactHelper;
import com.im2.helper.ImSDK;
import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivityTest;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.helper.ImCore.IMHelper222Ver;
import com.syroria.app.utils.SPUtil;
import com.zhuoqu.emoji.emoji.Emojicon;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import imserver.ImPeer;
import imserver.ImServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The chat screen loads the voice engine's native library (device-bound) in its static block: instrumenting it
// lets Robolectric's own System.loadLibrary interceptor skip it on this host.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.im.acitivity.chatting.ChattingActivity"})
public class ChattingActivityTest extends AppTestBase {
    private ImServerStandIn im;
    private ImPeer ben;

    @After
    public void stopIm() {
        if (ben != null) ben.close();
        if (im != null) im.stop();
    }

    @Test
    public void messagesPassBothWaysBetweenTheChatAndTheOtherUser() throws Exception {
        im = ImServerStandIn.start();
        System.setProperty("syroria.im.host", im.url());
        im.putUser("u1", "Ann", "");
        im.putUser("u2", "Ben", "");
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        IMHelper222Ver.getHelper().init();
        waitFor(() -> im.online("u1") && !ImSDK.getHelper().getError());

        // Ben, on another client, writes to Ann: it lands in Ann's conversation list, one unread
        ben = ImPeer.login(im.url(), "u2", "key");
        ben.sendText("u1", "Hi Ann, up for a game?");
        waitFor(() -> ContactHelper.getHelper().getTargetContact("u2", "u1") != null);
        Friend conversation = ContactHelper.getHelper().getTargetContact("u2", "u1");
        assertEquals("Hi Ann, up for a game?", conversation.getLast_content());
        assertEquals("Ben", conversation.getNick());
        assertEquals(1, conversation.getSend_num());

        // Ben is not yet Ann's friend (intimacy below its maximum: at the maximum the heart's pulse never ends)
        backend.putOld("service/user/home", PlayerHomeActivityTest.player("u2", "Ben")
                .put("intimacyNum", "10").put("maxIntimacyNum", "3000"));
        backend.putOld("service/dynamic/friends", new JSONObject());

        // the chat with Ben, as the program opens it, shows his message
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChattingActivity.start(caller, "u2", "Ben");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ChattingActivity chat = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(chat).contains("Hi Ann, up for a game?"));
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).contains("Ben"));
        // his message is the first of the chat: its row shows the time header above it, across the list
        ListView rows = chat.findViewById(R.id.list_view);
        View first = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains("Hi Ann, up for a game?")) first = rows.getChildAt(i);
        }
        assertNotNull(first);
        assertTrue(first.findViewById(R.id.show_time_tv).isShown());
        assertEquals(rows.getWidth(), first.getWidth());
        // the intimacy heart over the chat opens the intimacy page
        Screens.tap(chat.findViewById(R.id.intimacy_rl));
        assertEquals(com.syroria.app.im.acitivity.intimate.IntimateActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // the bar over the chat adds him as a friend, then hides
        waitFor(() -> chat.findViewById(R.id.im_add_friend_rl).isShown());
        Screens.tap(chat.findViewById(R.id.im_add_friend_tv));
        waitFor(() -> !backend.requests("service/dynamic/friends").isEmpty());
        assertEquals("u2", backend.requests("service/dynamic/friends").get(0).params.get("uid_to"));
        waitFor(() -> !chat.findViewById(R.id.im_add_friend_rl).isShown());

        // 发送 waits for a word: with the field empty it can't be tapped
        EditText field = chat.findViewById(R.id.key_board_emoji_et);
        assertFalse(chat.findViewById(R.id.key_board_confirm_tv).isShown());
        // the emoji button opens the panel under the bar, its grid with room for rows; a finger on an emoji puts it
        // in the field, and the button closes the panel again
        Screens.tap(chat.findViewById(R.id.emoji_iv));
        GridView grid = grid(chat.findViewById(R.id.emojis_pager));
        waitFor(() -> grid.getChildCount() > 0);
        assertTrue(grid.getHeight() + " px", grid.getHeight() >= 3 * grid.getChildAt(0).getHeight());
        Screens.tap(grid.getChildAt(0));
        assertEquals(((Emojicon) grid.getAdapter().getItem(0)).getEmoji(), field.getText().toString());
        Screens.tap(chat.findViewById(R.id.emoji_iv));

        // Ann's answer typed in the keyboard and sent reaches Ben
        field.setText("Sure, Ben");
        Screens.tap(chat.findViewById(R.id.key_board_confirm_tv));
        waitFor(() -> ben.texts().contains("Sure, Ben") && Screens.texts(chat).contains("Sure, Ben"));
        // her row shows her side alone: a row that showed Ben's message before does not keep his text
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> row = Screens.texts(rows.getChildAt(i));
            assertFalse(row.toString(), row.contains("Sure, Ben") && row.contains("Hi Ann, up for a game?"));
        }

        // and Ben's next message appears in the open chat
        ben.sendText("u1", "Great, inviting you");
        waitFor(() -> Screens.texts(chat).contains("Great, inviting you"));
        // a long press on it opens its menu, whose copy puts it on the clipboard
        textView(rows, "Great, inviting you").performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.im_pop_copy_tv));
        assertEquals("Great, inviting you", ((android.content.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // with the connection down (the flag a socket close sets), a message fails at once: its row shows the
        // red resend mark, whose tap asks, and the confirm sends it again once the connection is back
        ImSDK.getHelper().setError(true);
        ((EditText) chat.findViewById(R.id.key_board_emoji_et)).setText("Still there?");
        chat.findViewById(R.id.key_board_confirm_tv).performClick();
        waitFor(() -> Screens.texts(chat).contains("Still there?"));
        View row = textView(rows, "Still there?");
        while (row.getParent() != rows) row = (View) row.getParent();
        android.widget.ImageView mark = row.findViewById(R.id.send_state_tv);
        assertTrue(mark.isShown());
        assertNotNull(mark.getDrawable());
        ImSDK.getHelper().setError(false);
        Screens.tap(mark);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm));
        waitFor(() -> ben.texts().contains("Still there?"));
    }

    @Test
    public void theFlowerPanelsSendWaitsForTheAmounts() throws Exception {
        im = ImServerStandIn.start();
        System.setProperty("syroria.im.host", im.url());
        im.putUser("u1", "Ann", "");
        im.putUser("u2", "Ben", "");
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        IMHelper222Ver.getHelper().init();
        waitFor(() -> im.online("u1") && !ImSDK.getHelper().getError());
        backend.putOld("service/user/home", PlayerHomeActivityTest.player("u2", "Ben")
                .put("intimacyNum", "10").put("maxIntimacyNum", "3000"));

        // the flower amounts (service/flower/type) have not come: 赠送 in the flower panel does nothing
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChattingActivity.start(caller, "u2", "Ben");
        ChattingActivity chat = Robolectric.buildActivity(ChattingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        Screens.tap(chat.findViewById(R.id.flower_iv));
        waitFor(() -> !backend.requests("service/flower/type").isEmpty()
                && chat.findViewById(R.id.dialog_send_flower_send).isShown());
        View send = chat.findViewById(R.id.dialog_send_flower_send);
        Screens.tap(send);
        assertTrue(send.isShown());
    }

    private static GridView grid(View v) {
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static android.view.View textView(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = textView(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
