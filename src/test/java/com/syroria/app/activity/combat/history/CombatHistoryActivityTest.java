package com.syroria.app.activity.combat.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The combat history lists the served past seasons and offers the share button. */
public class CombatHistoryActivityTest extends AppTestBase {

    @Test
    public void listsThePastSeasons() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        backend.putOldList("service/game/lastRecord", new JSONObject().put("qrcode", ""), "list", new JSONArray()
                .put(new JSONObject().put("date", "2026-S3").put("pos", "王者").put("level", "88"))
                .put(new JSONObject().put("date", "2026-S2").put("pos", "黄金").put("level", "61")), 20);

        // the combat header's history row: nick and avatar of the record's owner
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CombatHistoryActivity.start(caller, new Intent().putExtra(CombatHistoryActivity.NICK, "Mira")
                .putExtra(CombatHistoryActivity.AVATAR, ""), CombatHistoryActivity.class);
        CombatHistoryActivity screen = Robolectric.buildActivity(CombatHistoryActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("王者"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("历史赛季综合能力"));
        assertTrue(texts.toString(), texts.contains("2026-S3"));
        assertTrue(texts.toString(), texts.contains("黄金"));
        assertEquals("1", backend.requests("service/game/lastRecord").get(0).params.get("page"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.custom_actionbar_right_imagebtn).getVisibility());
    }
}
