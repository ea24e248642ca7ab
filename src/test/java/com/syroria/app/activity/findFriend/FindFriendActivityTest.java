package com.syroria.app.activity.findFriend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find-friend card stack the index tab opens; the like button likes the card on top,
 * the last card too. */
@Config(qualifiers = "w360dp-h640dp")
public class FindFriendActivityTest extends AppTestBase {

    @Test
    public void showsCardsAndTheLikeButtonLikesTheTopCard() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        JSONArray cards = cards(false);
        backend.putOld("service/usercard/home", new JSONObject().put("page", "1").put("hasNext", false).put("total", "4")
                .put("user", new JSONObject().put("user_stat", true)).put("list", cards));
        backend.putOld("service/usercard/like", new JSONObject());
        // as the index tab's find-friend button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FindFriendActivity.start(caller, FindFriendActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FindFriendActivity screen = Robolectric.buildActivity(FindFriendActivity.class, intent).setup().get();
        View stack = screen.findViewById(R.id.page_touch_view);
        waitFor(() -> Screens.texts(stack).contains("Maren"));
        assertTrue(Screens.texts(screen).contains("交个朋友吧"));
        assertTrue(Screens.texts(stack).toString(), Screens.texts(stack).contains("North  Harbor"));
        // the top card hides the cards under it, and its details stand clear of the like and dislike buttons
        View top = ((ViewGroup) stack).getChildAt(((ViewGroup) stack).getChildCount() - 1);
        assertNotNull(top.findViewById(R.id.page_rl).getBackground());
        View desc = top.findViewById(R.id.page_touch_near_tv);
        assertTrue(y(desc) + desc.getHeight() <= y(screen.findViewById(R.id.like_or_no_ll)));

        Screens.tap(screen.findViewById(R.id.find_friend_like_iv));
        waitFor(() -> !backend.requests("service/usercard/like").isEmpty());
        assertEquals("u20", backend.requests("service/usercard/like").get(0).params.get("uid_to"));
        // one tap likes one card, though the animation hands on its end twice
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(300);
        assertEquals(1, backend.requests("service/usercard/like").size());

        // the like on the last card is sent too, then the no-data panel shows
        for (int n = 2; n <= 4; n++) {
            final int sent = n;
            Screens.tap(screen.findViewById(R.id.find_friend_like_iv));
            waitFor(() -> backend.requests("service/usercard/like").size() == sent);
        }
        assertEquals("u23", backend.requests("service/usercard/like").get(3).params.get("uid_to"));
        assertTrue(screen.findViewById(R.id.no_data_ll).isShown());
        assertTrue(Screens.texts(screen).toString().contains("暂无推荐生成"));
    }

    /** A card whose photos the service sends as null shows without a photo. */
    @Test
    public void aCardWithoutPhotosShows() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        JSONArray cards = cards(true);
        backend.putOld("service/usercard/home", new JSONObject().put("page", "1").put("hasNext", false).put("total", "4")
                .put("user", new JSONObject().put("user_stat", true)).put("list", cards));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FindFriendActivity.start(caller, FindFriendActivity.class);
        FindFriendActivity screen = Robolectric.buildActivity(FindFriendActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View stack = screen.findViewById(R.id.page_touch_view);
        waitFor(() -> Screens.texts(stack).contains("Maren"));
    }

    /** Four cards of women in Harbor; the first one's photos come as null where asked. */
    private static JSONArray cards(boolean firstWithoutPhotos) throws Exception {
        JSONArray cards = new JSONArray();
        String[] names = {"Maren", "Quill", "Saskia", "Tobin"};
        for (int i = 0; i < names.length; i++) {
            cards.put(new JSONObject().put("id", "c" + i).put("uid", "u" + (20 + i)).put("nickname", names[i])
                    .put("age", "2" + i).put("sex", "2").put("avatar", "").put("province", "North").put("city", "Harbor")
                    .put("desc", "Likes tea").put("num", "1").put("voice", "").put("playgame", "").put("sec", "0")
                    .put("img", firstWithoutPhotos && i == 0 ? JSONObject.NULL
                            : new JSONArray().put(new JSONObject().put("id", "p" + i).put("img", ""))));
        }
        return cards;
    }

    private static int y(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
