package com.syroria.app.activity.playHome;

import android.content.Intent;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivityTest;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerHomePageActivityTest extends AppTestBase {

    @Test
    public void showsAPlayersHeaderAndPostsAndTheFansCountOpensTheFansList() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        org.json.JSONObject player = PlayerHomeActivityTest.withPost(PlayerHomeActivityTest.player("u2", "Saga Nord"), "Ranked up today");
        player.getJSONObject("evaluate").getJSONArray("list").put(new org.json.JSONObject().put("id", "t5").put("name", "Fair play").put("num", "2"));
        backend.putOld("service/user/home", player);
        // nothing in the program opens this older page (its start() opens the v2 page): the intent its createIntent builds
        Intent intent = PlayerHomePageActivity.createIntent("u2")
                .setClass(RuntimeEnvironment.getApplication(), PlayerHomePageActivity.class);
        PlayerHomePageActivity screen = Robolectric.buildActivity(PlayerHomePageActivity.class, intent).setup().get();
        waitFor(() -> shows(screen.getWindow().getDecorView(), "Saga Nord"));
        assertEquals("17", ((android.widget.TextView) screen.findViewById(R.id.holder_player_fans_num_tv)).getText().toString());
        // not yet friends: the bottom bar offers to add; no post is chosen, so no comment field shows
        assertTrue(shows(screen.getWindow().getDecorView(), "加好友"));
        assertTrue(!shows(screen.getWindow().getDecorView(), "发送"));
        // the header's button that opens the flower dialog says so
        assertTrue(shows(screen.getWindow().getDecorView(), "送花"));
        // both evaluation tags stand side by side in the header's row, each on screen with a size
        java.util.List<String> tags = Screens.texts(screen.findViewById(R.id.holder_player_home_recyclerView));
        assertTrue(tags.toString(), tags.containsAll(java.util.Arrays.asList("Good teammate", "Fair play")));
        // tapping it asks a player whose profile is incomplete to complete it first
        Screens.tap(screen.findViewById(R.id.holder_player_send_ll));
        assertEquals(PerfectUserInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        screen.findViewById(R.id.player_home_fans_ll).performClick();
        Intent fans = shadowOf(screen).getNextStartedActivity();
        while (fans != null && fans.getComponent() == null) fans = shadowOf(screen).getNextStartedActivity();
        assertEquals(TAFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("u2", fans.getStringExtra(TAFansActivity.USER_ID));

        // the posts follow the player's header in the list; the first, scrolled up to the title bar, which lies over
        // the list and takes the taps on it
        android.widget.ListView list = screen.findViewById(R.id.player_home_list_view);
        list.setSelectionFromTop(list.getHeaderViewsCount(), screen.findViewById(R.id.custom_actionbar_parent).getHeight());
        waitFor(() -> shows(list, "Ranked up today"));
        // the post, and its author's avatar, open the post
        android.view.View post = list.findViewById(R.id.list_item_friend_circle_ll);
        Screens.tap(post.findViewById(R.id.list_item_friend_child_iv));
        assertEquals(PlayerPostDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(post);
        assertEquals(PlayerPostDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Coins bought elsewhere while the page is open, its flower dialog never opened, open no flower dialog. */
    @Test
    public void coinsBoughtElsewhereOpenNoFlowerDialogNotAskedFor() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/user/home", PlayerHomeActivityTest.player("u2", "Saga Nord"));
        backend.putOld("service/user/userinfo", new org.json.JSONObject().put("nickname", "Mira").put("coin", "120"));
        Intent intent = PlayerHomePageActivity.createIntent("u2")
                .setClass(RuntimeEnvironment.getApplication(), PlayerHomePageActivity.class);
        PlayerHomePageActivity screen = Robolectric.buildActivity(PlayerHomePageActivity.class, intent).setup().get();
        waitFor(() -> shows(screen.getWindow().getDecorView(), "Saga Nord"));

        de.greenrobot.event.EventBus.getDefault().post(new com.syroria.app.event.BaseEvent("buy_coin_success"));
        waitFor(() -> "120".equals(com.syroria.app.utils.UserUtil.getCoin()));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** On a friend's page, the more sheet's delete-friend row removes the friend, and blocks no one. */
    @Test
    public void deleteFriendInTheMoreSheetRemovesTheFriend() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/user/home", PlayerHomeActivityTest.player("u2", "Saga Nord").put("isFriend", "1"));
        backend.putOld("service/dynamic/friends", new org.json.JSONObject());
        Intent intent = PlayerHomePageActivity.createIntent("u2")
                .setClass(RuntimeEnvironment.getApplication(), PlayerHomePageActivity.class);
        PlayerHomePageActivity screen = Robolectric.buildActivity(PlayerHomePageActivity.class, intent).setup().get();
        waitFor(() -> shows(screen.getWindow().getDecorView(), "Saga Nord"));

        Screens.tap(screen.findViewById(R.id.custom_actionbar_right_btn));
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_playerHome_delete_tv));
        waitFor(() -> !backend.requests("service/dynamic/friends").isEmpty());
        assertEquals("u2", backend.requests("service/dynamic/friends").get(0).params.get("uid_to"));
        assertEquals("2", backend.requests("service/dynamic/friends").get(0).params.get("type"));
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
}
