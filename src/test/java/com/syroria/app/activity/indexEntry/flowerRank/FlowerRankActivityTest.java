package com.syroria.app.activity.indexEntry.flowerRank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The flower rank; the page of now shows the backend's flower top. */
public class FlowerRankActivityTest extends AppTestBase {

    @Test
    public void showsTodaysFlowerTop() throws Exception {
        JSONArray all = new JSONArray();
        JSONArray yesterday = new JSONArray();
        String[] names = {"Faye", "Gus", "Hana", "Ivo", "Kai", "Lea", "Moe"};
        for (int i = 0; i < names.length; i++) {
            (i < 4 ? all : yesterday).put(new JSONObject().put("uid", "60" + i).put("nickname", names[i]).put("avatar", "")
                    .put("flower", String.valueOf(40 - i)).put("rank", String.valueOf(i % 4 + 1)));
        }
        backend.putOld("service/flower/top", new JSONObject().put("all", all).put("yesterday", yesterday));
        backend.putOld("service/flower/famous", new JSONObject().put("list", new JSONArray().put(new JSONObject()
                .put("uid", "610").put("nickname", "Juno").put("avatar", "").put("day", "3"))));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FlowerRankActivity.start(caller, FlowerRankActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FlowerRankActivity rank = Robolectric.buildActivity(FlowerRankActivity.class, intent).setup().get();

        waitFor(() -> find(rank.getWindow().getDecorView(), "Hana") != null);
        assertNotNull(find(rank.getWindow().getDecorView(), "Faye"));
        assertNotNull(find(rank.getWindow().getDecorView(), "Gus"));

        // yesterday's page: the top one heads it, the others fill the grid's cells, two a row
        Screens.tap(rank.findViewById(R.id.holder_flows_yes_tv));
        waitFor(() -> find(rank.getWindow().getDecorView(), "Moe") != null);
        // the hall of fame: one cell a person
        Screens.tap(rank.findViewById(R.id.holder_flows_hof_tv));
        waitFor(() -> find(rank.getWindow().getDecorView(), "Juno") != null);
    }

    /** A refresh that brings fewer than three people leaves none of the old list's rows. */
    @Test
    public void aRefreshWithTwoPeopleLeavesNoOldRows() throws Exception {
        JSONArray all = new JSONArray();
        for (String name : new String[]{"Faye", "Gus", "Hana", "Ivo", "Kai"}) {
            all.put(new JSONObject().put("uid", "6" + name).put("nickname", name).put("avatar", "")
                    .put("flower", "9").put("rank", String.valueOf(all.length() + 1)));
        }
        backend.putOld("service/flower/top", new JSONObject().put("all", all).put("yesterday", new JSONArray()));
        org.robolectric.android.controller.ActivityController<FlowerRankActivity> controller =
                Robolectric.buildActivity(FlowerRankActivity.class).setup();
        FlowerRankActivity rank = controller.get();
        android.widget.ListView list = rank.findViewById(R.id.now_flows_list_view);
        // the top three head the page, the others are the list's rows
        waitFor(() -> rows(list) == 2);

        JSONArray two = new JSONArray();
        for (String name : new String[]{"Lea", "Moe"}) {
            two.put(new JSONObject().put("uid", "6" + name).put("nickname", name).put("avatar", "")
                    .put("flower", "9").put("rank", String.valueOf(two.length() + 1)));
        }
        backend.putOld("service/flower/top", new JSONObject().put("all", two).put("yesterday", new JSONArray()));
        // the page refreshes as the screen comes back
        controller.pause().resume();
        waitFor(() -> find(rank.getWindow().getDecorView(), "Moe") != null);
        assertEquals(0, rows(list));
    }

    private static int rows(android.widget.ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
