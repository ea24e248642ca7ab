package com.syroria.app.activity.playHome.praise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerHomePraiseActivityTest extends AppTestBase {

    @Test
    public void showsWhoPraisedMeAndPraisingBackSendsThePraise() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/usercard/praiselist", new JSONObject().put("praiseTotal", "42")
                .put("praiseToday", "5").put("rank", "9"), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u7").put("num", "3").put("time", "今天").put("nickname", "Odile")
                        .put("avatar", "").put("hasPraise", false)), 20);
        backend.putOld("service/usercard/praise", new JSONObject());
        // as the player home's praise button does on the user's own page
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerHomePraiseActivity.start(caller, PlayerHomePraiseActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PlayerHomePraiseActivity screen = Robolectric.buildActivity(PlayerHomePraiseActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Odile"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("共赞了你的个人主页3次"));
        assertTrue(texts.toString(), texts.contains("42"));
        assertTrue(texts.toString(), texts.contains("5"));

        View row = rowWith(screen.getListView(), "Odile");
        Screens.tap(row.findViewById(R.id.list_item_player_home_praise_btn));
        waitFor(() -> !backend.requests("service/usercard/praise").isEmpty());
        assertEquals("u7", backend.requests("service/usercard/praise").get(0).params.get("uid_to"));
        // once praised, the row shows the red mark in the button's place (and the loading layer is gone)
        waitFor(() -> rowWith(screen.getListView(), "Odile").findViewById(R.id.list_item_player_home_praise_btn)
                .getVisibility() == View.INVISIBLE);
        // a tap on the praiser's row opens the player
        Screens.tap(rowWith(screen.getListView(), "Odile").findViewById(R.id.root_view));
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.syroria.app.activity.playHome.version2.PlayerHomeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("u7", player.getStringExtra(com.syroria.app.activity.playHome.version2.PlayerHomeActivity.USER_ID));

        // today's rank shows in its row, and a tap on the row opens the rank
        assertTrue(Screens.texts(screen).contains("9"));
        Screens.tap(screen.findViewById(R.id.rank_root_view));
        assertEquals(com.syroria.app.activity.indexEntry.rank.RankActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // the entry under the header opens the ranking on the user's tab
        Screens.tap(screen.findViewById(R.id.rank_layout));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(com.syroria.app.activity.indexEntry.rank.RankActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static View rowWith(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }
}
