package com.syroria.app.activity.playerPostDetail;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerPostDetailActivityTest extends AppTestBase {

    @Test
    public void showsThePostWithItsCommentsAndSendsANewComment() throws Exception {
        signInWithACompleteProfile();
        backend.putOld("service/dynamic/detail", new JSONObject().put("report", false)
                .put("content", post("1"))
                .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray()
                        .put(new JSONObject().put("id", "c1").put("uid", "u6").put("nickname", "Lio")
                                .put("avatar", "").put("content", "Great shots!").put("showtime", "1小时前")
                                .put("reply_list", new JSONArray())))));
        backend.putOld("service/dynamic/commentSend", new JSONObject().put("id", "c2"));
        // as a post list opens a post
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerPostDetailActivity.start(caller, "d9");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PlayerPostDetailActivity screen = Robolectric.buildActivity(PlayerPostDetailActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Tournament photos are up"));
        // the praise row under the post is on screen; a tap praises the post
        backend.putOld("service/dynamic/praise", new JSONObject());
        Screens.tap(Screens.scrollTo(screen.findViewById(R.id.hear_ll)));
        waitFor(() -> !backend.requests("service/dynamic/praise").isEmpty());
        // the comments follow the post in the list
        android.widget.ListView list = screen.findViewById(R.id.player_post_detail_list_view);
        list.setSelection(list.getHeaderViewsCount());
        waitFor(() -> shows(list, "Great shots!"));
        assertTrue(shows(list, "Lio"));
        assertEquals("d9", backend.requests("service/dynamic/detail").get(0).params.get("id"));

        // the emoji button opens the panel over the bar, with the list still above it, and closes it again, giving
        // the list back all its room
        android.view.View keyboard = screen.findViewById(R.id.post_detail_emoji_keyboard);
        Screens.openAndCloseEmojiPanel(keyboard, list);

        EditText input = keyboard.findViewById(R.id.key_board_emoji_et);
        input.setText("Count me in next time");
        Screens.tap(keyboard.findViewById(R.id.key_board_confirm_tv));
        waitFor(() -> !backend.requests("service/dynamic/commentSend").isEmpty());
        BackendStandIn.Request sent = backend.requests("service/dynamic/commentSend").get(0);
        assertEquals("d9", sent.params.get("dynamic_id"));
        assertEquals("Count me in next time", sent.params.get("content"));
    }

    /** A reply to a comment that has no replies yet (the answer gives it no reply list) shows under it at once. */
    @Test
    public void aReplyToACommentWithNoRepliesShowsUnderIt() throws Exception {
        signInWithACompleteProfile();
        backend.putOld("service/dynamic/detail", new JSONObject().put("report", false)
                .put("content", post("1"))
                .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray()
                        .put(new JSONObject().put("id", "c1").put("uid", "u6").put("nickname", "Lio")
                                .put("avatar", "").put("content", "Great shots!").put("showtime", "1小时前")))));
        backend.putOld("service/dynamic/commentSend", new JSONObject().put("id", "r1"));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayerPostDetailActivity.class).putExtra("id", "d9");
        PlayerPostDetailActivity screen = Robolectric.buildActivity(PlayerPostDetailActivity.class, intent).setup().get();
        android.widget.ListView list = screen.findViewById(R.id.player_post_detail_list_view);
        list.setSelection(list.getHeaderViewsCount());
        waitFor(() -> shows(list, "Great shots!"));
        // a tap on Lio's comment answers it
        Screens.tap(list.findViewById(R.id.comment_4_trends_rl));
        EditText input = screen.findViewById(R.id.post_detail_emoji_keyboard).findViewById(R.id.key_board_emoji_et);
        input.setText("Thanks a lot");
        Screens.tap(screen.findViewById(R.id.post_detail_emoji_keyboard).findViewById(R.id.key_board_confirm_tv));
        waitFor(() -> !backend.requests("service/dynamic/commentSend").isEmpty());
        assertEquals("c1", backend.requests("service/dynamic/commentSend").get(0).params.get("comment_id"));
        waitFor(() -> Screens.texts(list).stream().anyMatch(t -> t.endsWith("Thanks a lot")));
    }

    /** A signed-in user with a complete profile, which commenting asks for. */
    private static void signInWithACompleteProfile() {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        SPUtil.setString("user_info_sex", "2");
        SPUtil.setString("set_sex", "1");
        SPUtil.setString("user_info_avatar", "a.png");
        SPUtil.setString("set_avatar", "1");
        SPUtil.setString("user_info_nick_name", "Me");
        SPUtil.setString("set_nickname", "1");
        SPUtil.setString("user_info_birthday", "2000-01-01");
        SPUtil.setString("set_birthday", "1");
    }

    /** Cato Brand's post d9, as the detail answer gives it. */
    private static JSONObject post(String commentNum) throws Exception {
        return new JSONObject().put("id", "d9").put("uid", "u5").put("nickname", "Cato Brand")
                .put("avatar", "").put("content", "Tournament photos are up").put("type", "1")
                .put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "")
                .put("label_name", "").put("showtime", "2小时前").put("address", "").put("location", "")
                .put("addtime", "1700000000").put("view_num", "30").put("praise_num", "4")
                .put("comment_num", commentNum).put("flower_num", "0");
    }

    /** A view on the screen (itself and its parents visible, perhaps scrolled out of the window) shows the text. */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The post's menu (a post the user may report) collects the post. */
    @Test
    public void theMenuCollectsThePost() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/dynamic/detail", new JSONObject().put("report", true)
                .put("content", post("0").put("is_collect", false))
                .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray())));
        backend.putOld("service/dynamic/collect", new JSONObject());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayerPostDetailActivity.class).putExtra("id", "d9");
        PlayerPostDetailActivity screen = Robolectric.buildActivity(PlayerPostDetailActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Tournament photos are up"));
        Screens.tap(screen.findViewById(R.id.add_friend_sec_btn));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.texts(menu).contains("举报"));
        Screens.tap(menu.findViewById(R.id.pop_window_collect_layout));
        waitFor(() -> !backend.requests("service/dynamic/collect").isEmpty());
        assertEquals("d9", backend.requests("service/dynamic/collect").get(0).params.get("id"));
    }
}
