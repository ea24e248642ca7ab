package com.syroria.app.activity.playHome.ver241.userDynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserDynamicActivityTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen, where the post's foot stands
    public void showsAnotherUsersPostsAndTheHeartPraisesOne() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        // Bram's post carries his own landscape video
        JSONObject post = post("d8", "Bram", "Second place again");
        post.getJSONObject("content").put("type", "video").put("video", new JSONObject().put("url", "v8.mp4")
                .put("img_thumb", "").put("play_time", 48).put("width", 1920).put("height", 1080));
        backend.putOld("service/user/home", new JSONObject().put("uid", "u8").put("nickname", "Bram")
                .put("isFriend", "0").put("dynamic", new JSONObject().put("total", "1").put("hasNext", false)
                        .put("list", new JSONArray().put(post))));
        backend.putOld("service/dynamic/praise", new JSONObject());
        // as the player page's posts block does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserDynamicActivity.start(caller, "u8");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        UserDynamicActivity screen = Robolectric.buildActivity(UserDynamicActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Second place again"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("Ta的动态"));
        assertEquals("u8", backend.requests("service/user/home").get(0).params.get("uidHome"));
        // the row's video shows no back arrow, whose tap would close the screen
        assertTrue(screen.findViewById(R.id.video_play_cover_img).isShown() && !screen.findViewById(R.id.video_play_back).isShown());

        Screens.tap(screen.findViewById(R.id.hear_ll));
        // answered: the count rises and the list is laid out again before a finger scrolls it
        waitFor(() -> "3".contentEquals(((android.widget.TextView) screen.findViewById(R.id.list_item_friend_child_like_tv)).getText()) && !screen.findViewById(R.id.list_view).isLayoutRequested());
        assertEquals("d8", backend.requests("service/dynamic/praise").get(0).params.get("id"));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the comment bar stays hidden until a post's comment button opens it; its emoji button opens the panel
        // with the list still above it, and closes it again, giving the list back its room
        for (String field : new String[]{"sex", "avatar", "nick_name", "birthday"}) {
            SPUtil.setString("user_info_" + field, "x");
            SPUtil.setString("set_" + field.replace("nick_name", "nickname"), "1");
        }
        View keyboard = screen.findViewById(R.id.keyboard);
        assertFalse(keyboard.isShown());
        Screens.tap(Screens.scrollTo(screen.findViewById(R.id.list_item_friend_child_msg_tv)));
        waitFor(() -> keyboard.getHeight() > 0);
        Screens.openAndCloseEmojiPanel(keyboard, screen.findViewById(R.id.list_view));
        Screens.tap(screen.findViewById(R.id.back_btn));
        assertTrue(screen.isFinishing());
    }

    static JSONObject post(String id, String nickname, String text) throws Exception {
        return new JSONObject().put("content", new JSONObject().put("id", id).put("uid", "u-" + id)
                .put("nickname", nickname).put("avatar", "").put("content", text).put("type", "1")
                .put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "").put("label_name", "")
                .put("showtime", "1分钟前").put("address", "").put("location", "").put("addtime", "1700000000")
                .put("view_num", "3").put("praise_num", "2").put("comment_num", "0").put("flower_num", "0"))
                .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray()));
    }
}
