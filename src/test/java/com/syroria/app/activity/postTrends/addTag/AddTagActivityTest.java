package com.syroria.app.activity.postTrends.addTag;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.SearchEditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddTagActivityTest extends AppTestBase {

    public static class Picked {
        final List<BaseEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(BaseEvent e) {
            if ("select_tag".equals(e.getEvent())) events.add(e);
        }
    }

    @Test
    public void searchesTagsAsTheUserTypesAndPickingOnePostsItAndCloses() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        JSONArray tags = new JSONArray()
                .put(new JSONObject().put("id", "41").put("name", "Speedrun").put("icon", ""))
                .put(new JSONObject().put("id", "42").put("name", "Cosplay").put("icon", ""));
        // more tags than the screen holds: the list scrolls, the cancel button stays
        for (int i = 0; i < 40; i++) tags.put(new JSONObject().put("id", "5" + i).put("name", "Tag" + i).put("icon", ""));
        backend.putOld("service/dynamic/label", new JSONObject().put("list", tags));
        // the intent the post form's tag button builds when no tag is chosen yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTagActivity.class);
        AddTagActivity screen = Robolectric.buildActivity(AddTagActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Cosplay"));
        assertTrue(Screens.texts(screen).contains("Speedrun"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("取消"));
        assertEquals(null, backend.requests("service/dynamic/label").get(0).params.get("name"));

        // the field fills the search box and shows its hint: a finger in the middle of the box reaches it
        EditText search = ((SearchEditText) screen.findViewById(R.id.add_tag_clear_et)).getClearEt();
        assertEquals("搜索", String.valueOf(search.getHint()));
        assertTrue(search.getWidth() > screen.findViewById(R.id.add_tag_clear_et).getWidth() / 2);
        Screens.tap(search);
        ListView list = screen.findViewById(R.id.add_tag_list_view);
        ListAdapter before = list.getAdapter();
        search.setText("Spe");
        waitFor(() -> backend.requests("service/dynamic/label").stream().anyMatch(r -> "Spe".equals(r.params.get("name"))));
        // the answer's tags take the list's place
        waitFor(() -> list.getAdapter() != before && list.getChildCount() > 0);

        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        try {
            Screens.tap(list.getChildAt(0).findViewById(R.id.hof_list_child_item_1).findViewById(R.id.list_item_add_tag_bg_tv));
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        assertEquals(1, picked.events.size());
        assertEquals("41", ((AddTagEntity.DataBean.ListBean) picked.events.get(0).getObject()).getId());
        assertTrue(screen.isFinishing());
    }
}
