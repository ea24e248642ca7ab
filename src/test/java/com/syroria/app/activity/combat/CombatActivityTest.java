package com.syroria.app.activity.combat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's combat record shows the served header and recent matches, without the share button;
 * one's own record shows a 2v2 match's teams side by side and shares its picture. On a phone's screen, with real text sizes. */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CombatActivityTest extends AppTestBase {

    @Test
    public void showsAnotherUsersRecord() throws Exception {
        backend.putOld("service/game/othersRecord", record());

        // the player page's combat card: uid_to is the viewed user
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CombatActivity.start(caller, new Intent().putExtra("uid_to", "u9"), CombatActivity.class);
        CombatActivity screen = Robolectric.buildActivity(CombatActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Mira"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("TA的游戏总局数"));
        assertTrue(texts.toString(), texts.contains("42"));
        assertTrue(texts.toString(), texts.contains("最近战绩"));
        // the recent tab lists the served match
        waitFor(() -> Screens.texts(screen.findViewById(R.id.combat_season_recycler_view)).contains("Werewolf"));
        assertEquals("u9", backend.requests("service/game/othersRecord").get(0).params.get("uid_to"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.combat_share_btn).getVisibility());
        // the match's game opens through its version check
        Screens.tap(screen.findViewById(R.id.combat_season_game_layout));
        waitFor(() -> !backend.requests("service/index/gamedetail").isEmpty());
        assertEquals("wolf", backend.requests("service/index/gamedetail").get(0).params.get("flag"));
        // a finger on the opponent's avatar (the frame lying over it) opens his player page
        View avatar = screen.findViewById(R.id.combat_head_img);
        View frame = screen.findViewById(R.id.combat_head_layout);
        int[] a = new int[2];
        int[] f = new int[2];
        avatar.getLocationInWindow(a);
        frame.getLocationInWindow(f);
        assertTrue(avatar.getWidth() > 0 && f[0] <= a[0] && f[1] <= a[1] && f[0] + frame.getWidth() >= a[0] + avatar.getWidth()
                && f[1] + frame.getHeight() >= a[1] + avatar.getHeight());
        Screens.tap(frame);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("u9", player.getStringExtra(PlayerHomeActivity.USER_ID));

        // the list takes the screen's width; a finger drags it up, the header collapses and 总战绩 still takes a finger
        View list = screen.findViewById(R.id.combat_season_recycler_view);
        assertEquals(screen.getWindow().getDecorView().getWidth(), list.getWidth());
        drag(list, 500);
        Screens.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.combat_sliding_tab_layout)).getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.combat_view_pager)).getCurrentItem());
    }

    /** A finger pressed near the bottom of the view's part on screen moves up by dy px and lifts. */
    private static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = Math.min(at[1] + view.getHeight(), view.getRootView().getHeight()) - 20;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 30L, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y - dy * Math.min(i, 10) / 10f, 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void sharesMyRecordsPictureToANewPost() throws Exception {
        JSONObject rec = record();
        rec.getJSONArray("list").getJSONObject(0).put("team_user", new JSONArray()
                .put(new JSONArray().put(new JSONObject().put("uid", "u1").put("sex", "2")).put(new JSONObject().put("uid", "u5")))
                .put(new JSONArray().put(new JSONObject().put("uid", "u9")).put(new JSONObject().put("uid", "u8"))));
        backend.putOld("service/game/getRecord", rec);
        CombatActivity screen = Robolectric.buildActivity(CombatActivity.class).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Werewolf"));

        // a 2v2 match: my team's avatars, the vs mark, the other team's avatars, side by side within the strip and the screen
        ViewGroup strip = screen.findViewById(R.id.combat_2vs2_recycler_view);
        assertEquals("teams laid out in the strip", 2, strip.getChildCount());
        int[] s = new int[2];
        strip.getLocationOnScreen(s);
        int x = s[0];
        for (View v : new View[]{strip.getChildAt(0).findViewById(R.id.left_1_avatar_iv), strip.getChildAt(0).findViewById(R.id.left_2_avatar_iv),
                strip.getChildAt(0).findViewById(R.id.combat_vs_iv), strip.getChildAt(1).findViewById(R.id.left_1_avatar_iv),
                strip.getChildAt(1).findViewById(R.id.left_2_avatar_iv)}) {
            int[] p = new int[2];
            v.getLocationOnScreen(p);
            assertTrue(p[0] + "+" + v.getWidth() + " after " + x, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && p[0] >= x
                    && p[0] + v.getWidth() <= Math.min(s[0] + strip.getWidth(), screen.getWindow().getDecorView().getWidth()));
            x = p[0] + v.getWidth();
        }

        // the sheet shows the record's picture with its options on screen; 取消 closes it
        Screens.tap(screen.findViewById(R.id.combat_share_btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(sheet.findViewById(R.id.dialog_share_img).getHeight() > 0);
        Screens.tap(sheet.findViewById(R.id.voice_room_share_bottom_cancel_txt));
        assertFalse(sheet.isShowing());

        // 发动态 opens the post form with the record's picture
        Screens.tap(screen.findViewById(R.id.combat_share_btn));
        Dialog again = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(again.findViewById(R.id.dialog_share_local_layout));
        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostTrendsActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(BitmapFactory.decodeFile(post.getStringExtra(PostTrendsActivity.FILE_PATH)).getHeight() > 0);
    }

    /** Signs u1 in and gives a record of Mira's with four Werewolf matches against u9. */
    private static JSONObject record() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        JSONObject chart = new JSONObject().put("hand", "60").put("reaction", "70").put("luck", "50")
                .put("logic", "80").put("learn", "90");
        JSONObject info = new JSONObject().put("nickname", "Mira").put("avatar", "").put("play_num", "42")
                .put("level", "5").put("exceed", "80").put("sex", "2").put("qrcode", "").put("good_at", "Snake")
                .put("chart", chart).put("season", new JSONObject().put("pos", "黄金").put("date", "S1"))
                .put("notice", "n").put("notice_all", "na");
        JSONArray all = new JSONArray().put(new JSONObject().put("flag", "g1").put("name", "Snake Duel").put("pic", "")
                .put("win_num", "3").put("win_percent", "60"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < 4; i++) list.put(new JSONObject().put("showtime", "12-15 20:30").put("name", "Werewolf")
                .put("pic", "").put("is_win", "1").put("flag", "wolf")
                .put("user", new JSONArray().put(new JSONObject().put("uid", "u9").put("avatar", "").put("sex", "2")))
                .put("team_user", new JSONArray()));
        return new JSONObject().put("info", info).put("all", all).put("list", list).put("has_next", false);
    }
}
