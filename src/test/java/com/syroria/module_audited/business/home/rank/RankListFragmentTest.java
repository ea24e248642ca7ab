package com.syroria.module_audited.business.home.rank;

import android.support.v7.widget.RecyclerView;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_audited.R;
import com.syroria.module_audited.business.home.AuditedScreens;
import com.syroria.module_audited.business.home.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w411dp-h2000dp")
public class RankListFragmentTest extends AppTestBase {

    @Test
    public void rankTabListsGamesFromTheFourth() throws Exception {
        JSONArray games = new JSONArray();
        String[] names = {"Alpha", "Bravo", "Charlie", "Delta", "Echo"};
        for (int i = 0; i < names.length; i++) {
            games.put(new JSONObject().put("game", new JSONObject().put("id", i + 1).put("appname", names[i])
                    .put("icopath", "").put("tags", new JSONArray().put(new JSONObject().put("id", 1).put("name", "RPG")))));
        }
        backend.putList("android/game/v1.0/rank.html", new JSONObject(), "data", games);
        HomeActivity home = AuditedScreens.openAuditedHome();
        RankListFragment rank = (RankListFragment) AuditedScreens.openTab(home, 2);
        AuditedScreens.waitForText(rank.getView(), "Echo");
        RecyclerView list = rank.getView().findViewById(R.id.recycleView);
        // the first three sit in the header above the list
        assertNotNull(AuditedScreens.findText(list, "Alpha"));
        // the first three go to the header; the list numbers the rest from 4
        assertNotNull(AuditedScreens.findText(list, "Delta"));
        assertNotNull(AuditedScreens.findText(list, "4"));
        assertNotNull(AuditedScreens.findText(list, "5"));
        assertTrue(backend.requests("android/game/v1.0/rank.html").size() >= 1);
    }
}
