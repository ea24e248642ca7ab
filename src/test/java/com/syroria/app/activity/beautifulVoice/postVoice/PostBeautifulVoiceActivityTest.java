package com.syroria.app.activity.beautifulVoice.postVoice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting a recorded voice, as the recorder hands it on (voice_path): the form shows its length,
 * the post sends the text and seconds with the file, and the new voice's detail page opens.
 */
public class PostBeautifulVoiceActivityTest extends AppTestBase {

    @Test
    public void postsTheRecordedVoiceAndOpensItsDetail() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        File voice = File.createTempFile("voice", ".mp3");
        Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});
        // what the platform player reads from the file: a 12 s recording
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(12000, 0));
        backend.putOld("service/voice/create", new JSONObject().put("voice_id", "880"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostBeautifulVoiceActivity.class)
                .putExtra(PostBeautifulVoiceActivity.VOICE_PATH, voice.getAbsolutePath());
        PostBeautifulVoiceActivity post = Robolectric.buildActivity(PostBeautifulVoiceActivity.class, intent).setup().get();

        assertEquals("12''", ((TextView) post.findViewById(R.id.post_beautiful_voice_sec_tv)).getText().toString());
        // the play button plays the recording
        Screens.tap(post.findViewById(R.id.post_beautiful_voice_status_iv));
        // the player was started (Robolectric's player may already have run to its end as the looper idled after the tap)
        assertTrue(java.util.EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
                .contains(shadowOf(post.mediaPlayer).getState()));
        // a tap on the text brings up the soft keyboard and the bar; its emoji button opens the panel at the foot
        // of the screen, with the text above it
        Screens.openEmojiPanel(post.findViewById(R.id.post_trends_et), post.findViewById(R.id.post_trends_emoji_keyboard));
        ((EditText) post.findViewById(R.id.post_trends_et)).setText("My evening song");
        Screens.tap(post.findViewById(R.id.custom_actionbar_right_btn));

        Intent[] detailHolder = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(post).getNextStartedActivity();
            if (next != null && next.getComponent() != null) detailHolder[0] = next;
            return detailHolder[0] != null;
        });
        Intent detail = detailHolder[0];
        assertEquals(BeautifulVoiceDetailActivity232.class.getName(), detail.getComponent().getClassName());
        assertEquals("880", detail.getStringExtra("beautiful_voice_id"));
        BackendStandIn.Request sent = backend.requests("service/voice/create").get(0);
        assertEquals("My evening song", sent.params.get("voice_info"));
        assertEquals("12000", sent.params.get("voice_sec"));
    }

    /** The countdown ends while the player, a little behind it, still plays: a tap on play plays the recording again. */
    @Test
    public void theRecordingPlaysAgainAfterTheCountdownEnds() throws Exception {
        File voice = File.createTempFile("voice", ".mp3");
        Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(12000, 0);
        // the player stalls half a second, so it still plays when the 12 s countdown ends
        info.scheduleBufferUnderrunAtOffset(1000, 500);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostBeautifulVoiceActivity.class)
                .putExtra(PostBeautifulVoiceActivity.VOICE_PATH, voice.getAbsolutePath());
        PostBeautifulVoiceActivity post = Robolectric.buildActivity(PostBeautifulVoiceActivity.class, intent).setup().get();
        // the platform player refuses calls its state does not allow, as on a device
        shadowOf(post.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        View play = post.findViewById(R.id.post_beautiful_voice_status_iv);
        // from here the screen's animations move only with the clock
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Screens.tap(play);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(12100));
        assertEquals("12''", ((TextView) post.findViewById(R.id.post_beautiful_voice_sec_tv)).getText().toString());

        Screens.tap(play);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(post.mediaPlayer).getState());
    }
}
