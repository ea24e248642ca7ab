package com.syroria.app.fragment.index.card;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.fragment.index.card.likeList.LikeListActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PageCardFragmentTest extends AppTestBase {

    @Test
    public void showsTheCardsAndLikeDislikeAndTheLikeListLinkWork() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/index/home", new JSONObject().put("specialGame", new JSONObject().put("pic", ""))
                .put("multi", new JSONArray()).put("double", new JSONArray()).put("single", new JSONArray())
                .put("h5", new JSONArray()).put("multiCount", "0").put("doubleCount", "0").put("singleCount", "0")
                .put("h5Count", "0").put("menu", new JSONArray()));
        backend.putOld("service/usercard/home", new JSONObject().put("page", "1").put("hasNext", false).put("total", "3")
                .put("user", new JSONObject().put("user_stat", true))
                .put("list", new JSONArray().put(card("c1", "Ava")).put(card("c2", "Bea")).put(card("c3", "Cal"))));
        backend.putOld("service/usercardComment/list", new JSONObject().put("is_open", "1").put("is_line", "0")
                .put("user_flag", "1").put("have_uid_like", "0").put("list", new JSONArray().put(new JSONObject()
                        .put("content", "Nice cat").put("time", "").put("uid", "c9").put("nickname", "Dee").put("avatar", ""))));
        backend.putOld("service/usercard/like", new JSONObject().put("hasFriend", "0"));
        backend.putOld("service/usercard/dislike", new JSONObject());
        backend.putOld("service/openIm/sayHello", new JSONObject().put("list", new JSONArray().put("Hi")));
        backend.putOld("service/usercardComment/send", new JSONObject());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(caller, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tab_rb_appoint).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_CARD) != null);
        Fragment card = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_CARD);
        assertTrue(card instanceof PageCardFragment);
        // the radar's scan asks for the cards; the top card shows its user
        waitFor(() -> Screens.texts(card.getView()).contains("Ava"));
        assertEquals("1", backend.requests("service/usercard/home").get(0).params.get("page"));
        assertEquals(View.VISIBLE, card.getView().findViewById(R.id.page_card).getVisibility());
        waitFor(() -> !backend.requests("service/usercardComment/list").isEmpty());
        // the top card's comment lanes, which roll the served comments across it, span the card
        View top = cardShowing(card.getView(), "Ava");
        ViewGroup comments = top.findViewById(R.id.dan_mu_ku_view);
        waitFor(() -> comments.getChildCount() > 0);
        assertEquals(top.getWidth(), comments.getChildAt(0).getWidth());
        // a new user taps the first-visit guide away (two steps)
        Screens.tap(main.findViewById(R.id.first_guide));
        Screens.tap(main.findViewById(R.id.first_guide));

        // the top card's like button likes its user, the next card's dislike button dislikes
        Screens.tap(cardShowing(card.getView(), "Ava").findViewById(R.id.card_like_iv));
        waitFor(() -> !backend.requests("service/usercard/like").isEmpty());
        assertEquals("c1", backend.requests("service/usercard/like").get(0).params.get("uid_to"));
        // the first like and the first skip each show their guide once; its 知道了 puts it away
        View gotIt = main.findViewById(R.id.custom_view_find_friend_guide_ll);
        waitFor(gotIt::isShown);
        Screens.tap(gotIt);
        waitFor(() -> backend.requests("service/usercardComment/list").size() > 1);
        Screens.tap(cardShowing(card.getView(), "Bea").findViewById(R.id.card_no_like_iv));
        waitFor(() -> !backend.requests("service/usercard/dislike").isEmpty());
        assertEquals("c2", backend.requests("service/usercard/dislike").get(0).params.get("uid_to"));
        waitFor(gotIt::isShown);
        Screens.tap(gotIt);

        // the like button at the top opens who liked my card
        shadowOf(main).clearNextStartedActivities();
        Screens.tap(card.getView().findViewById(R.id.card_like_rl));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LikeListActivity.class.getName(), next.getComponent().getClassName());

        // a new user's first tap on a card's comment button shows the danmu guide, which a finger taps
        // through and closes; then the button opens the card's bar, whose send button writes a comment
        View third = cardShowing(card.getView(), "Cal");
        Screens.tap(third.findViewById(R.id.card_danmu_iv));
        View guide = main.findViewById(R.id.danmu_guide_view);
        assertTrue(guide.isShown());
        waitFor(() -> true);
        Screens.tap(main.findViewById(R.id.dialog_danmu_rl));
        Screens.tap(main.findViewById(R.id.dialog_danmu_rl));
        assertFalse(guide.isShown());
        Screens.tap(third.findViewById(R.id.card_danmu_iv));
        waitFor(() -> third.findViewById(R.id.danmu_send_iv).getWidth() > 0);
        Screens.tap(third.findViewById(R.id.danmu_send_iv));
        View keyboard = main.findViewById(R.id.main_keyboard);
        ((android.widget.EditText) keyboard.findViewById(R.id.key_board_emoji_et)).setText("Lovely voice");
        Screens.tap(keyboard.findViewById(R.id.key_board_confirm_tv));
        waitFor(() -> !backend.requests("service/usercardComment/send").isEmpty());
        assertEquals("Lovely voice", backend.requests("service/usercardComment/send").get(0).params.get("content"));

        // after logout the last user's cards are no longer on screen
        assertTrue(Screens.texts(card.getView()).contains("Cal"));
        de.greenrobot.event.EventBus.getDefault().post(new com.syroria.app.event.BaseEvent("login_out"));
        assertTrue(!Screens.texts(card.getView()).contains("Cal"));
    }

    private static JSONObject card(String uid, String nick) throws Exception {
        return new JSONObject().put("uid", uid).put("id", uid).put("nickname", nick).put("age", "24").put("sex", "2")
                .put("num", "0").put("avatar", "").put("province", "").put("city", "").put("desc", "")
                .put("voice", "").put("sec", "0").put("playgame", "")
                .put("img", new JSONArray().put(new JSONObject().put("id", "1").put("img", "")));
    }

    /** The card of the card stack whose nickname is the text. */
    private static View cardShowing(View root, String nick) {
        ViewGroup stack = root.findViewById(R.id.page_card);
        for (int i = 0; i < stack.getChildCount(); i++) {
            android.widget.TextView name = stack.getChildAt(i).findViewById(R.id.card_nick_tv);
            if (name != null && nick.contentEquals(name.getText())) return stack.getChildAt(i);
        }
        throw new AssertionError("no card shows " + nick);
    }
}
