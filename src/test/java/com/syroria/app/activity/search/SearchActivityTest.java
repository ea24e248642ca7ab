package com.syroria.app.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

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

/** Search shows the hot words, then searches posts and users for the typed keyword; the user tab lists the found users. */
public class SearchActivityTest extends AppTestBase {

    @Test
    public void searchesPostsAndUsersForTheTypedKeyword() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        backend.putOld("service/search/hotWords", new JSONObject().put("list", new JSONArray().put("Werewolf")));
        backend.putOld("service/search/content", new JSONObject().put("hasNext", false).put("list", new JSONArray()));
        backend.putOld("service/user/searchUser", new JSONObject().put("hasNext", false).put("list", new JSONArray()
                .put(new JSONObject().put("uid", "u9").put("nickname", "Mira").put("avatar", "").put("sex", "2")
                        .put("follow", false))));
        // the label list's search button: SearchActivity.start(self, SearchActivity.class)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(caller, SearchActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Werewolf"));

        ((EditText) screen.findViewById(R.id.custom_search_edit_text)).setText("mi");
        screen.findViewById(R.id.search_activity_confirm).performClick();
        waitFor(() -> !backend.requests("service/user/searchUser").isEmpty());
        assertEquals("mi", backend.requests("service/search/content").get(0).params.get("keyword"));
        assertEquals("mi", backend.requests("service/user/searchUser").get(0).params.get("keyword"));
        // no post has the keyword: the post page says so
        waitFor(() -> Screens.texts(screen).contains("没有找到相关动态"));

        // the user tab turns the pager to the user page, which lists the found users
        screen.findViewById(R.id.search_result_user_tv).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.search_result_view_pager)).getCurrentItem());
        View users = screen.findViewById(R.id.fragment_search_friend_list);
        waitFor(() -> Screens.texts(users).contains("Mira"));
        List<String> texts = Screens.texts(users);
        assertTrue(texts.toString(), texts.contains("加好友"));
    }
}
