package com.syroria.app.activity.intimacy;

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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another player's intimacy ranking, opened from their player page; the explain button opens the explain dialog. */
public class IntimacyActivityTest extends AppTestBase {

    @Test
    public void showsTheRankingOfAnotherPlayer() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/operate/getIntimacy", new JSONObject().put("avatar", "").put("desc", "close friends"),
                "list", new JSONArray()
                        .put(new JSONObject().put("uid", "u3").put("nickname", "Odile").put("avatar", "").put("num", "520"))
                        .put(new JSONObject().put("uid", "u4").put("nickname", "Bram").put("avatar", "").put("num", "88")), 20);
        // as the player page's intimacy row does
        Intent extras = new Intent().putExtra("uid", "u2").putExtra("name", "Hale");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntimacyActivity.start(caller, extras, IntimacyActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        IntimacyActivity screen = Robolectric.buildActivity(IntimacyActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Odile"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("Bram"));
        assertTrue(texts.toString(), texts.contains("520"));
        assertEquals("u2", backend.requests("service/operate/getIntimacy").get(0).params.get("uid_to"));
        // another player's page: their avatar shows, the empty panel does not
        assertEquals(View.VISIBLE, screen.findViewById(R.id.holder_intimacy_avatar_riv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.holder_intimacy_noData_rl).getVisibility());
        assertFalse(screen.findViewById(R.id.holder_intimacy_noData_sendFlower).isShown());
        // a tap on a ranked player's row opens the player
        android.widget.ListView list = screen.findViewById(R.id.activity_intimacy_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Bram")) Screens.tap(list.getChildAt(i).findViewById(R.id.list_item_intimacy_ll));
        }
        assertEquals("u4", shadowOf(screen).getNextStartedActivity().getStringExtra(com.syroria.app.activity.playHome.version2.PlayerHomeActivity.USER_ID));

        Screens.tap(screen.findViewById(R.id.custom_actionbar_right_text));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
