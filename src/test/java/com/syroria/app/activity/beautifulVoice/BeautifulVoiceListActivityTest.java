package com.syroria.app.activity.beautifulVoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice list shows the backend's voices; a tap on one opens its detail page. */
public class BeautifulVoiceListActivityTest extends AppTestBase {

    @Test
    public void showsTheVoicesAndATapOpensTheDetail() throws Exception {
        backend.putOld("service/operate/banners", new JSONObject().put("list", new JSONArray().put(new JSONObject()
                .put("id", "1").put("pic", "").put("title", "Voice week").put("url", "").put("url_type", ""))));
        backend.putOldList("service/voice/list", new JSONObject(), "list", new JSONArray()
                .put(voice("71", "Rina", "Evening tune"))
                .put(voice("72", "Tomas", "Morning hum")), 10);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeautifulVoiceListActivity.start(caller, BeautifulVoiceListActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BeautifulVoiceListActivity list = Robolectric.buildActivity(BeautifulVoiceListActivity.class, intent).setup().get();

        android.widget.ListView voices = list.findViewById(com.syroria.app.R.id.beautiful_voice_list);
        waitFor(() -> voices.getAdapter() != null && voices.getAdapter().getCount() > voices.getHeaderViewsCount() + voices.getFooterViewsCount());
        // at the top one row of sort tabs shows (the pinned copy stays hidden); its tab is tapped
        waitFor(() -> java.util.Collections.frequency(Screens.texts(list), "最热") == 1);
        // at start only 发现's underline is shown (最热's and 最新's wait for their tab)
        assertEquals(java.util.Arrays.asList(true, false, false), java.util.Arrays.asList(voices.findViewById(com.syroria.app.R.id.find_line).isShown(), voices.findViewById(com.syroria.app.R.id.hot_line).isShown(), voices.findViewById(com.syroria.app.R.id.new_line).isShown()));
        int asked = backend.requests("service/voice/list").size();
        Screens.tap(voices.findViewById(com.syroria.app.R.id.hot_tv));
        waitFor(() -> backend.requests("service/voice/list").size() > asked);
        // the list's head (banner, sort tabs) fills this small screen: scroll to the voices
        voices.setSelection(voices.getHeaderViewsCount());
        waitFor(() -> find(list.getWindow().getDecorView(), "Evening tune") != null);
        TextView info = find(list.getWindow().getDecorView(), "Evening tune");
        assertNotNull(info);
        View item = info;
        while (item.getParent() != voices) item = (View) item.getParent();
        // the row has the name and description beside its play circle, each count its word, and a finger-sized flower button
        assertTrue("a voice row: " + Screens.texts(item), info.getLeft() >= item.findViewById(com.syroria.app.R.id.list_item_beautiful_voice_list_play_rl).getRight() && Screens.texts(item).containsAll(java.util.Arrays.asList("播放", "鲜花", "赞")) && item.findViewById(com.syroria.app.R.id.list_item_beautiful_voice_list_flower_tv).getHeight() >= 48 * list.getResources().getDisplayMetrics().density);
        item.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BeautifulVoiceDetailActivity232.class.getName(), detail.getComponent().getClassName());
        assertEquals("71", detail.getStringExtra("beautiful_voice_id"));
    }

    static JSONObject voice(String id, String name, String info) throws Exception {
        return new JSONObject().put("id", id).put("uid", "8" + id).put("name", name).put("sex", "2").put("head_pic", "")
                .put("info", info).put("file_path", "http://127.0.0.1:9/v" + id + ".mp3").put("sec", "12").put("day", "1")
                .put("show_time", "today").put("look_num", "3").put("hot_good", "4").put("flower", "5").put("is_good", false);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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
