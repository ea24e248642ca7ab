package com.syroria.app.im.acitivity.searchFriend;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.ClearEditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchFriend4IMActivityTest extends AppTestBase {

    @Test
    public void typingAKeywordListsTheUsersFoundAndAddSendsAFriendRequest() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/user/searchUser", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(new JSONObject().put("uid", "u9").put("nickname", "Milo")
                        .put("avatar", "").put("sex", "1").put("follow", false))));
        backend.putOld("service/dynamic/friends", 10000, "Request sent", new JSONObject());
        // nothing in the program opens it: the intent its own start builds
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchFriend4IMActivity.start(caller, SearchFriend4IMActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SearchFriend4IMActivity screen = Robolectric.buildActivity(SearchFriend4IMActivity.class, intent).setup().get();

        ((ClearEditText) screen.findViewById(R.id.search_friend_4_im_et)).getClearEt().setText("Mi");
        waitFor(() -> Screens.texts(screen).contains("Milo"));
        assertEquals("mi", backend.requests("service/user/searchUser").get(0).params.get("keyword"));
        TextView add = screen.findViewById(R.id.list_item_search_add_friend_tv);
        assertEquals("加好友", add.getText().toString());

        Screens.tap(add);
        waitFor(() -> !backend.requests("service/dynamic/friends").isEmpty());
        assertEquals("u9", backend.requests("service/dynamic/friends").get(0).params.get("uid_to"));
        waitFor(() -> "已添加".equals(((TextView) screen.findViewById(R.id.list_item_search_add_friend_tv)).getText().toString()));
    }

    @Test
    public void aNewKeywordAfterALaterPageSearchesFromTheFirstPage() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/user/searchUser", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u9").put("nickname", "Milo").put("avatar", "").put("sex", "1").put("follow", false))
                .put(new JSONObject().put("uid", "u8").put("nickname", "Mia").put("avatar", "").put("sex", "2").put("follow", false)), 1);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchFriend4IMActivity.start(caller, SearchFriend4IMActivity.class);
        SearchFriend4IMActivity screen = Robolectric.buildActivity(SearchFriend4IMActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ClearEditText field = screen.findViewById(R.id.search_friend_4_im_et);
        field.getClearEt().setText("Mi");
        waitFor(() -> Screens.texts(screen).contains("Milo"));
        // the list's pull-up shows page 2, then a new keyword starts again at page 1
        screen.onLoadMore();
        waitFor(() -> Screens.texts(screen).contains("Mia"));
        int before = backend.requests("service/user/searchUser").size();
        field.getClearEt().setText("Jo");
        waitFor(() -> backend.requests("service/user/searchUser").size() > before);
        assertEquals("jo", backend.requests("service/user/searchUser").get(before).params.get("keyword"));
        assertEquals("1", backend.requests("service/user/searchUser").get(before).params.get("page"));
    }
}
