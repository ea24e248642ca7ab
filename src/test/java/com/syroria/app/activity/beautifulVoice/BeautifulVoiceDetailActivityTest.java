package com.syroria.app.activity.beautifulVoice;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first detail page shows the backend's voice; the like control (bound by its pinned id) sends a like. */
public class BeautifulVoiceDetailActivityTest extends AppTestBase {

    @Test
    public void showsTheVoiceAndTheLikeControlSendsALike() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/voice/info", new JSONObject()
                .put("info", BeautifulVoiceListActivityTest.voice("71", "Rina", "Evening tune"))
                .put("hot_list", new JSONArray()).put("hot_hasnext", false));
        backend.putOld("service/voice/good", new JSONObject());
        // the platform player's view of the voice file: 12 s
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/v71.mp3"), new ShadowMediaPlayer.MediaInfo(12000, 0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautifulVoiceDetailActivity.class)
                .putExtra(BeautifulVoiceDetailActivity.VOICE_ID, "71");
        BeautifulVoiceDetailActivity detail = Robolectric.buildActivity(BeautifulVoiceDetailActivity.class, intent).setup().get();

        TextView des = detail.findViewById(R.id.beautiful_voice_des_tv);
        waitFor(() -> "Evening tune".contentEquals(des.getText()));
        assertEquals("Rina", ((TextView) detail.findViewById(R.id.beautiful_voice_nick_tv)).getText().toString());
        assertEquals("4", ((TextView) detail.findViewById(R.id.icon_beautiful_voice_like_tv)).getText().toString());

        // no one has liked it yet: the likers' row is hidden with its label
        assertFalse(Screens.texts(detail).toString(), Screens.texts(detail).contains("喜欢TA的人"));

        Screens.tap(detail.findViewById(R.id.icon_beautiful_voice_like_tv));
        waitFor(() -> !backend.requests("service/voice/good").isEmpty());
        assertEquals("71", backend.requests("service/voice/good").get(0).params.get("voice_id"));
        // the like is counted once its answer comes, and the loading layer over the page is gone
        TextView likes = detail.findViewById(R.id.icon_beautiful_voice_like_tv);
        waitFor(() -> "5".contentEquals(likes.getText()));

        // the flower button offers flowers to the voice's owner
        Screens.tap(detail.findViewById(R.id.beautiful_voice_flower_ll));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the dialog tells the balance from the price by their words
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("我的金币", "花费")));
    }

    /** Played, paused, left for another app and come back to: the play button plays the voice again. */
    @Test
    public void aVoicePausedBeforeLeavingPlaysAgainOnReturn() throws Exception {
        backend.putOld("service/voice/info", new JSONObject()
                .put("info", BeautifulVoiceListActivityTest.voice("72", "Rina", "Morning tune").put("sec", "12000"))
                .put("hot_list", new JSONArray()).put("hot_hasnext", false));
        backend.putOld("service/voice/play", new JSONObject());
        // a 12 s voice that takes the platform player 2 s to prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/v72.mp3"), new ShadowMediaPlayer.MediaInfo(12000, 2000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautifulVoiceDetailActivity.class)
                .putExtra(BeautifulVoiceDetailActivity.VOICE_ID, "72");
        ActivityController<BeautifulVoiceDetailActivity> controller = Robolectric.buildActivity(BeautifulVoiceDetailActivity.class, intent).setup();
        BeautifulVoiceDetailActivity detail = controller.get();
        TextView des = detail.findViewById(R.id.beautiful_voice_des_tv);
        waitFor(() -> "Morning tune".contentEquals(des.getText()));
        // from here the screen's animations move only with the clock, so the voice is paused part-way
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);

        Screens.tap(detail.findViewById(R.id.beautiful_voice_play_btn));
        waitFor(() -> player(detail).isPlaying());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Screens.tap(detail.findViewById(R.id.beautiful_voice_play_btn));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player(detail)).getState());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        controller.pause().stop();
        controller.restart().start().resume();

        // the platform player refuses to start before it is prepared, as on a device
        shadowOf(player(detail)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Screens.tap(detail.findViewById(R.id.beautiful_voice_play_btn));
        waitFor(() -> player(detail).isPlaying());
    }

    private static android.media.MediaPlayer player(BeautifulVoiceDetailActivity detail) {
        try {
            java.lang.reflect.Field field = BeautifulVoiceDetailActivity.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (android.media.MediaPlayer) field.get(detail);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
