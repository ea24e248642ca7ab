package com.syroria.app.im.acitivity.receiveComment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReceiveCommentActivityTest extends AppTestBase {

    @Test
    public void listsTheCommentsReceivedAndAReplyIsSentToTheComment() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/dynamic/messageList", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(new JSONObject().put("id", "m1").put("uid", "u4").put("nickname", "Iris")
                        .put("avatar", "").put("title", "My new high score").put("content", "Well played!")
                        .put("dynamic_id", "d7").put("comment_id", "c3").put("showtime", "today")
                        .put("is_read", false).put("reply_list", new JSONArray()))));
        backend.putOld("service/dynamic/commentSend", 10000, "Replied", new JSONObject());
        // as the message tab's comment entry opens it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReceiveCommentActivity.start(caller, ReceiveCommentActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ReceiveCommentActivity screen = Robolectric.buildActivity(ReceiveCommentActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Iris"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("My new high score"));
        assertEquals("comment", backend.requests("service/dynamic/messageList").get(0).params.get("type"));

        // reply to it from the row's reply button and the keyboard
        screen.findViewById(R.id.list_item_receive_comment_reply_tv).performClick();
        ((EditText) screen.findViewById(R.id.receive_keyboard).findViewById(R.id.key_board_emoji_et)).setText("Thanks!");
        screen.findViewById(R.id.receive_keyboard).findViewById(R.id.key_board_confirm_tv).performClick();
        waitFor(() -> !backend.requests("service/dynamic/commentSend").isEmpty());
        Map<String, String> sent = backend.requests("service/dynamic/commentSend").get(0).params;
        assertEquals("d7", sent.get("dynamic_id"));
        assertEquals("c3", sent.get("comment_id"));
        assertEquals("Thanks!", sent.get("content"));
        // the row, as the list draws it now, holds the reply in its reply list and is no longer marked unread
        ListView list = screen.findViewById(R.id.receive_comment_list_view);
        waitFor(() -> list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.receive_comment_reply_list).getVisibility() == View.VISIBLE);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.GONE, row.findViewById(R.id.list_item_reg_point_tv).getVisibility());
    }

    @Test
    public void pullingToRefreshAfterALaterPageAsksForTheNewestCommentsAgain() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/dynamic/messageList", new JSONObject(), "list", new JSONArray()
                .put(comment("m1", "Iris")).put(comment("m2", "Jack")), 1);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReceiveCommentActivity.start(caller, ReceiveCommentActivity.class);
        ReceiveCommentActivity screen = Robolectric.buildActivity(ReceiveCommentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Iris"));
        // the list's pull-up shows the page after "m1", then its pull-down refreshes
        screen.onLoadMore();
        waitFor(() -> Screens.texts(screen).contains("Jack"));
        int before = backend.requests("service/dynamic/messageList").size();
        screen.onRefresh();
        waitFor(() -> backend.requests("service/dynamic/messageList").size() > before);
        Map<String, String> refresh = backend.requests("service/dynamic/messageList").get(before).params;
        assertEquals("1", refresh.get("page"));
        assertEquals(backend.requests("service/dynamic/messageList").get(0).params.get("last_id"), refresh.get("last_id"));
    }

    private static JSONObject comment(String id, String name) throws Exception {
        return new JSONObject().put("id", id).put("uid", "u4").put("nickname", name).put("avatar", "")
                .put("title", "My new high score").put("content", "Well played!").put("dynamic_id", "d7")
                .put("comment_id", "c3").put("showtime", "today").put("is_read", false).put("reply_list", new JSONArray());
    }
}
