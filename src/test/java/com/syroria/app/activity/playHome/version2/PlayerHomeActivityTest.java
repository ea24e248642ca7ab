package com.syroria.app.activity.playHome.version2;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerHomeActivityTest extends AppTestBase {

    @Test
    public void showsAnotherPlayersProfileAndTheFansCountOpensTheFansList() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/user/home", withPost(player("u2", "Saga Nord"), "Ranked up today"));
        // as a friend list row opens a player
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerHomeActivity.start(caller, "u2");
        PlayerHomeActivity screen = Robolectric.buildActivity(PlayerHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView nick = screen.findViewById(R.id.holder_player_nick_tv);
        waitFor(() -> "Saga Nord".equals(nick.getText().toString()));
        assertEquals("17", ((TextView) screen.findViewById(R.id.holder_player_fans_num_tv)).getText().toString());
        assertEquals("5", ((TextView) screen.findViewById(R.id.holder_player_friend_num_tv)).getText().toString());
        // not yet friends: the send button offers to add
        assertEquals("加好友", ((TextView) screen.findViewById(R.id.holder_player_sendMsg_tv)).getText().toString());
        assertEquals("u2", backend.requests("service/user/home").get(0).params.get("uidHome"));

        // the posts tab shows the player's post in the tab pager, which has a height
        ViewPager pager = screen.findViewById(R.id.player_home_tab_viewpager);
        screen.findViewById(R.id.tab2_rl).performClick();
        waitFor(() -> pager.getCurrentItem() == 1 && shows(pager, "Ranked up today"));
        assertTrue(pager.getHeight() > 0);

        screen.findViewById(R.id.player_home_fans_ll).performClick();
        Intent fans = shadowOf(screen).getNextStartedActivity();
        assertEquals(TAFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("u2", fans.getStringExtra(TAFansActivity.USER_ID));
    }

    @Test
    public void theFirstTabShowsThePlayersSignature() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/user/home", player("u2", "Saga Nord").put("signature", "Tanks first,\nthen talk"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerHomeActivity.start(caller, "u2");
        PlayerHomeActivity screen = Robolectric.buildActivity(PlayerHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView signature = screen.findViewById(R.id.player_signature_tv);
        waitFor(() -> "Tanks first, then talk".equals(signature.getText().toString()));
    }

    /** A view on the screen (itself and its parents visible) shows the text. */
    /** On the dynamic tab, a post with one GIF scrolled to the top is handed to the GIF player's listener. */
    @Test
    public void dynamicTabHandsAGifPostAtTheTopToTheGifPlayer() throws Exception {
        JSONObject post = withPost(player("u2", "Saga Nord"), "Look").getJSONObject("dynamic").getJSONArray("list").getJSONObject(0);
        post.getJSONObject("content").put("img", new JSONArray().put("http://img/a.gif"));
        com.syroria.app.activity.playHome.version2.playerDynamic.PlayerDynamicAdapter adapter =
                new com.syroria.app.activity.playHome.version2.playerDynamic.PlayerDynamicAdapter(org.robolectric.RuntimeEnvironment.getApplication(),
                        java.util.Collections.singletonList(new com.google.gson.Gson().fromJson(post.toString(),
                                com.syroria.app.entity.PlayerHomeEntity.DataBean.DynamicBean.ListBeanX.class)));
        String[] found = new String[1];
        adapter.getGifListPlayer().setGifListener(new com.syroria.app.helper.img.gif.GifListPlayer.GifListListener() {
            @Override public void checkStopGif(int item) { }
            @Override public void onOneGifFind(int position, int item, String gifUrl) { found[0] = gifUrl; }
            @Override public void onListGifFind(int item, java.util.List<com.syroria.app.entity.GifPlayListEntity> gifs) { }
        });
        adapter.injectScroll(1);
        assertEquals("http://img/a.gif", found[0]);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The player's data with one post of theirs, the text given. */
    public static JSONObject withPost(JSONObject player, String text) throws Exception {
        player.getJSONObject("dynamic").put("total", "1").put("list", new JSONArray()
                .put(new JSONObject().put("content", new JSONObject().put("id", "d3").put("uid", player.get("uid"))
                        .put("nickname", player.get("nickname")).put("avatar", "").put("content", text).put("type", "1")
                        .put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "")
                        .put("label_name", "").put("showtime", "1分钟前").put("address", "").put("location", "")
                        .put("addtime", "1700000000").put("view_num", "3").put("praise_num", "2")
                        .put("comment_num", "0").put("flower_num", "0"))
                        .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray()))));
        return player;
    }

    /** A player's home data as service/user/home answers it. */
    public static JSONObject player(String uid, String nickname) throws Exception {
        return new JSONObject().put("uid", uid).put("nickname", nickname).put("avatar", "").put("avatarBig", "")
                .put("sex", "2").put("age", "24").put("province", "North").put("city", "Harbor")
                .put("fansNum", "17").put("friendsNum", "5").put("flower", "9").put("isFriend", "0")
                .put("isBlack", "0").put("isVoice", "0").put("intimacyNum", "0").put("maxIntimacyNum", "0")
                .put("praiseNew", "0").put("praiseTotal", "3").put("hasPraise", false).put("ban", false)
                .put("online", false).put("escapeMaster", false).put("flowerGod", false).put("recordShow", false)
                .put("isGod", new JSONObject().put("male_god", false).put("goddess", false).put("flower_god", false))
                .put("voice", new JSONObject().put("url", "").put("sec", "0"))
                .put("voice_list", new JSONObject().put("total", "0").put("list", new JSONArray()))
                .put("record", new JSONObject().put("level", "1").put("exceed", "10"))
                .put("evaluate", new JSONObject().put("list", new JSONArray()
                        .put(new JSONObject().put("id", "t4").put("name", "Good teammate").put("num", "6"))))
                .put("dynamic", new JSONObject().put("total", "0").put("hasNext", false).put("list", new JSONArray()))
                .put("list", new JSONArray()).put("gameList", new JSONArray());
    }
}
