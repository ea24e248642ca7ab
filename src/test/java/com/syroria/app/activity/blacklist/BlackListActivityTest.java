package com.syroria.app.activity.blacklist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blacklist the settings screen opens; a row's remove button, confirmed, asks to unblock and reloads page 1. */
public class BlackListActivityTest extends AppTestBase {

    @Test
    public void showsBlockedUsersAndRemoveUnblocks() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/user/blackFriends", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u7").put("nickname", "Rook").put("avatar", "")), 20);
        backend.putOld("service/dynamic/friends", 10000, "removed", new JSONObject());
        // as the settings screen's blacklist row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BlackListActivity.start(caller, BlackListActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Rook"));
        assertTrue(Screens.texts(screen).contains("黑名单"));
        assertEquals("u1", backend.requests("service/user/blackFriends").get(0).params.get("uid"));

        Screens.tap(screen.findViewById(R.id.list_item_black_list_remove));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog is laid out once the looper idles
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("确定将Rook移出黑名单？"));
        // the question stands on the dialog's own light panel, a dialog's width, not on its transparent window
        android.view.View panel = Screens.panel(dialog.findViewById(R.id.dialog_small_msg));
        assertTrue(panel != null && panel.getWidth() >= 240 * screen.getResources().getDisplayMetrics().density);
        Screens.tap(dialog.findViewById(R.id.dialog_btn_confirm));
        waitFor(() -> backend.requests("service/user/blackFriends").size() == 2);
        List<backend.BackendStandIn.Request> sent = backend.requests("service/dynamic/friends");
        assertEquals("u7", sent.get(0).params.get("uid_to"));
        assertEquals("4", sent.get(0).params.get("type"));
        assertEquals("1", backend.requests("service/user/blackFriends").get(1).params.get("page"));
    }
}
