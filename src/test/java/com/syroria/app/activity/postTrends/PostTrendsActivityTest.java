package com.syroria.app.activity.postTrends;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.video.preview.VideoPreviewActivity;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.event.MediaRecorderEvent;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import backend.BackendStandIn;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostTrendsActivityTest extends AppTestBase {

    @Test
    public void postsTheTextUnderTheTagItWasOpenedForAndOpensTheNewPost() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        // a complete profile, which posting asks for
        SPUtil.setString("user_info_sex", "2");
        SPUtil.setString("set_sex", "1");
        SPUtil.setString("user_info_avatar", "a.png");
        SPUtil.setString("set_avatar", "1");
        SPUtil.setString("user_info_nick_name", "Me");
        SPUtil.setString("set_nickname", "1");
        SPUtil.setString("user_info_birthday", "2000-01-01");
        SPUtil.setString("set_birthday", "1");
        backend.putOld("service/dynamic/label", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", "41").put("name", "Speedrun").put("icon", ""))
                .put(new JSONObject().put("id", "42").put("name", "Cosplay").put("icon", ""))));
        backend.putOld("service/dynamic/send", new JSONObject().put("id", "d77"));
        // the app's necessary permissions are granted (else the form's resume asks for them)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the intent a tag page's post button builds: the tag and a prefilled text
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostTrendsActivity.class)
                .putExtra(PostTrendsActivity.TARGET_TAG_ID, "42")
                .putExtra(PostTrendsActivity.CONTENT, "Who wants to duo?");
        PostTrendsActivity screen = Robolectric.buildActivity(PostTrendsActivity.class, intent).setup().get();
        TextView tag = screen.findViewById(R.id.post_trends_tag_txt);
        waitFor(() -> "Cosplay".equals(tag.getText().toString()));

        // the place and tag chips are on screen with their words
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("你在哪里", "Cosplay")));
        // a tap on the text brings up the soft keyboard and the bar; its emoji button opens the panel at the foot
        // of the screen, and the form, scrolled above it, keeps the text on screen
        Screens.openEmojiPanel(screen.findViewById(R.id.post_trends_et), screen.findViewById(R.id.post_trends_emoji_keyboard));
        Screens.tap(screen.findViewById(R.id.post_trends_post_txt));
        waitFor(() -> !backend.requests("service/dynamic/send").isEmpty());
        BackendStandIn.Request sent = backend.requests("service/dynamic/send").get(0);
        assertEquals("Who wants to duo?", sent.params.get("content"));
        assertEquals("42", sent.params.get("label_id"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d77", detail.getStringExtra("id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's 720 x 1280 px screen, the recorded clip's size
    public void aRecordedVideoShowsItsCoverWhichOpensThePreview() throws Exception {
        String clip = RuntimeEnvironment.getApplication().getCacheDir() + "/clip.mp4";
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        PostTrendsActivity screen = Robolectric.buildActivity(PostTrendsActivity.class).setup().get();
        MediaRecorderEvent recorded = new MediaRecorderEvent();
        recorded.setMediaFile(new MediaFile(MediaFile.VIDEO, clip));
        EventBus.getDefault().post(recorded);
        waitFor(() -> screen.findViewById(R.id.video_play_cover_img).getHeight() > 0);

        Screens.tap(screen.findViewById(R.id.video_play_layout));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // the preview shows the video as wide as the screen
        assertEquals(720, Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get().findViewById(R.id.video_play_video_view).getWidth());
    }
}
