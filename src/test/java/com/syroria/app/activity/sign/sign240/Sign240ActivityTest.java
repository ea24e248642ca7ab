package com.syroria.app.activity.sign.sign240;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Sign240ActivityTest extends AppTestBase {

    @Test
    public void showsTheSignCalendarAndSigningInSendsTheSignAndShowsTheReward() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("coin", "120"));
        backend.putOld("service/menu/all", new JSONObject().put("list", new JSONArray()));
        backend.putOld("service/sign/list", new JSONObject().put("isSign", "0").put("signCount", "3").put("signCoin", "15")
                .put("taskTip", "Finish two tasks today").put("inviteTip", "Invite a friend")
                .put("ini", new JSONArray().put(new JSONObject().put("day", "1").put("coin", "5"))
                        .put(new JSONObject().put("day", "2").put("coin", "10")))
                .put("taskStatus", new JSONArray()
                        .put(new JSONObject().put("type", "new").put("coin", "50").put("finish", "1").put("total", "4"))
                        .put(new JSONObject().put("type", "day").put("coin", "0").put("finish", "2").put("total", "5"))));
        backend.putOld("service/sign/sign", new JSONObject().put("coin", "15").put("signCount", "4"));

        // as the mine tab's sign button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Sign240Activity.start(caller, Sign240Activity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Sign240Activity screen = Robolectric.buildActivity(Sign240Activity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Finish two tasks today"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("我的金币 | 连续签到 3 天"));
        assertTrue(texts.toString(), texts.contains("立即签到"));
        assertTrue(texts.toString(), texts.contains("新手任务送50金币"));
        assertTrue(texts.toString(), texts.contains("/5"));

        screen.findViewById(R.id.sign_info_view_do_sign).performClick();
        waitFor(() -> !backend.requests("service/sign/sign").isEmpty());
        waitFor(() -> screen.findViewById(R.id.sign_success_view).getVisibility() == View.VISIBLE);

        // the reward closes, and the daily task row opens the daily tasks
        Screens.tap(screen.findViewById(R.id.sign_close_iv));
        Screens.tap(screen.findViewById(R.id.daily_task_rl));
        assertEquals(DailyTaskActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedSignWithOneGameToPlayLeavesTheEmptySlotsInert() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/sign/list", new JSONObject().put("isSign", "0").put("signCount", "3").put("signCoin", "15")
                .put("taskTip", "Finish two tasks today").put("ini", new JSONArray()).put("taskStatus", new JSONArray()));
        // the sign is refused until a game is played, and only one game is offered
        backend.putOld("service/sign/sign", 100113, "Play a game first", new JSONObject().put("taskTip", "Play one game")
                .put("games", new JSONArray().put(new JSONObject().put("name", "Star Miner").put("pic", "").put("flag", "g1"))));
        Sign240Activity screen = Robolectric.buildActivity(Sign240Activity.class).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Finish two tasks today"));

        screen.findViewById(R.id.sign_info_view_do_sign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.game_list_item_1_pic_iv) != null);
        Dialog games = ShadowDialog.getLatestDialog();
        assertEquals("Star Miner", ((TextView) games.findViewById(R.id.game_list_item_0_name_Tv)).getText().toString());
        // the second slot holds no game: a tap on it does nothing
        games.findViewById(R.id.game_list_item_1_pic_iv).performClick();
        assertEquals("", ((TextView) games.findViewById(R.id.game_list_item_1_name_tv)).getText().toString());
        assertTrue(games.isShowing());
    }
}
