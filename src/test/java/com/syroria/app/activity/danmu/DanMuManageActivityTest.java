package com.syroria.app.activity.danmu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The received danmu list; manage, select all, uncheck rows and delete sends the checked ids. */
public class DanMuManageActivityTest extends AppTestBase {

    @Test
    public void listsTheDanmuAndDeletesTheSelectedOnes() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/usercardComment/myList", new JSONObject().put("list", new JSONArray()
                .put(danmu("81", "Lina", "Nice card!"))
                .put(danmu("82", "Omar", "Great voice"))
                .put(danmu("83", "Pia", "See you online"))));
        backend.putOld("service/usercardComment/delete", new JSONObject());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DanMuManageActivity.start(caller, DanMuManageActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DanMuManageActivity screen = Robolectric.buildActivity(DanMuManageActivity.class, intent).setup().get();

        waitFor(() -> find(screen.getWindow().getDecorView(), "Great voice") != null);
        assertNotNull(find(screen.getWindow().getDecorView(), "Nice card!"));

        Screens.tap(screen.findViewById(R.id.manage_btn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_seleted_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(Arrays.asList("取消", "全选", "删除")));
        Screens.tap(screen.findViewById(R.id.all_seleted_layout));
        assertTrue(screen.findViewById(R.id.all_check_image).isSelected());
        // a row's content or check box (un)checks that danmu alone: two unchecked leave one to delete
        Screens.tap((View) find(screen.getWindow().getDecorView(), "Nice card!").getParent());
        Screens.tap(((View) find(screen.getWindow().getDecorView(), "See you online").getParent().getParent())
                .findViewById(R.id.check_image_layout));
        assertFalse(screen.findViewById(R.id.all_check_image).isSelected());
        Screens.tap(screen.findViewById(R.id.delete_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_confirm).performClick();
        waitFor(() -> !backend.requests("service/usercardComment/delete").isEmpty());
        assertEquals("82", backend.requests("service/usercardComment/delete").get(0).params.get("id"));
    }

    private static JSONObject danmu(String id, String name, String content) throws Exception {
        return new JSONObject().put("id", id).put("uid", "9" + id).put("nickname", name).put("avatar", "")
                .put("content", content).put("time", "2026-12-15");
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
