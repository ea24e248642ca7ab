package com.syroria.app.activity.mate.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.mate.text.matting.MatingActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The matching entry shows today's counts; with none left a text match is bought with coins, then starts. */
public class MateGuideActivityTest extends AppTestBase {

    @Test
    public void buysATextMatchWhenNoneIsLeftThenStartsMatching() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/friendsMatch/home", new JSONObject().put("word_stat", "0").put("voice_stat", "2")
                .put("pay_coin", "10").put("love_sec", "30").put("love_open", "0")
                .put("match_success_sec", new JSONObject().put("word", "90").put("voice", "120")));
        backend.putOld("service/friendsMatch/buyStat", new JSONObject().put("stat", "1"));
        // as the profile-completion screen does when it is done
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MateGuideActivity.start(caller, MateGuideActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MateGuideActivity screen = Robolectric.buildActivity(MateGuideActivity.class, intent).setup().get();
        TextView textCount = screen.findViewById(R.id.text_mate_count);
        TextView voiceCount = screen.findViewById(R.id.voice_mate_count);
        waitFor(() -> "10金币/次".contentEquals(textCount.getText()));
        assertEquals("今日剩余2次", voiceCount.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_coin_iv).getVisibility());
        assertEquals("90", MateGuideActivity.TEXT_MATE_TIME);

        // the first visit shows the love-bell tip: the first tap only closes it
        Screens.tap(screen.findViewById(R.id.text_mate_iv));
        // the button takes one click per frame
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(R.id.text_mate_iv));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog is laid out once the looper idles
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).toString(), Screens.texts(dialog.getWindow().getDecorView()).contains("确定花费10金币购买一次文字匹配?"));
        dialog.findViewById(R.id.dialog_btn_confirm).performClick();
        waitFor(() -> "今日剩余1次".contentEquals(textCount.getText()));
        assertEquals("word", backend.requests("service/friendsMatch/buyStat").get(0).params.get("type"));

        Screens.tap(screen.findViewById(R.id.text_mate_iv));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // the screen's own permission requests (storage, phone) come first
        while (next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("word", next.getStringExtra(MateGuideActivity.ACTION));
        assertEquals("30", next.getStringExtra("love_sec"));
    }

    @Test
    public void tappingTheClosedLoveBellHidesItsTipWithItsButton() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        // not the first visit: no first-visit tip
        SPUtil.setString(LoveLingOpenView.LOVE_LING_SHOW_FLAG, LoveLingOpenView.HIDE);
        backend.putOld("service/friendsMatch/home", new JSONObject().put("word_stat", "1").put("voice_stat", "1")
                .put("pay_coin", "10").put("love_sec", "30").put("love_open", "0")
                .put("match_success_sec", new JSONObject().put("word", "90").put("voice", "120")));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MateGuideActivity.start(caller, MateGuideActivity.class);
        MateGuideActivity screen = Robolectric.buildActivity(MateGuideActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("今日剩余1次"));
        View bell = screen.findViewById(R.id.love_ling_ll);
        View openTip = screen.findViewById(R.id.love_ling_open_tips_iv);
        // the closed bell offers its "turn on" tip; the next tap closes the tip, its button with it
        if (!openTip.isShown()) Screens.tap(bell);
        assertTrue(openTip.isShown());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // one click per frame
        Screens.tap(bell);
        assertFalse(openTip.isShown());
    }
}
