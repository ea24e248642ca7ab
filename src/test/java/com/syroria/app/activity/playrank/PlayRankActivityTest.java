package com.syroria.app.activity.playrank;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fun ranking lists the served games in their order with how many played them. */
public class PlayRankActivityTest extends AppTestBase {

    @Test
    public void listsTheRankedGames() throws Exception {
        backend.putOld("service/game/funList", new JSONObject().put("notice", "每日更新")
                .put("list", new JSONArray()
                        .put(new JSONObject().put("flag", "g1").put("name", "Snake Duel").put("total_player", "99").put("type", "1"))
                        .put(new JSONObject().put("flag", "g2").put("name", "Word Chain").put("total_player", "42").put("type", "3"))));
        // the older index's ranking entry: PlayRankActivity.start(mContext, PlayRankActivity.class)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayRankActivity.start(caller, PlayRankActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PlayRankActivity screen = Robolectric.buildActivity(PlayRankActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Snake Duel"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("99人玩过"));
        assertTrue(texts.toString(), texts.contains("Word Chain"));
        assertTrue(texts.toString(), texts.contains("42人玩过"));
        assertTrue(texts.toString(), texts.indexOf("Snake Duel") < texts.indexOf("Word Chain"));
    }
}
