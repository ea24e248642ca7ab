package com.syroria.app.activity.beautifulVoice.detail232;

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
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A voice's detail page shows the voice the backend holds; the like control sends a like and counts it. */
public class BeautifulVoiceDetailActivity232Test extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen, where the voice's flower button stands
    public void showsTheVoiceAndALikeIsSentAndCounted() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        JSONObject info = new JSONObject().put("id", "71").put("uid", "871").put("name", "Rina").put("sex", "2")
                .put("head_pic", "").put("info", "Evening tune").put("file_path", "http://127.0.0.1:9/v71.mp3")
                .put("sec", "12").put("day", "12-15").put("show_time", "today").put("look_num", "3")
                .put("hot_good", "4").put("flower", "5").put("is_good", false);
        backend.putOld("service/voice/info", new JSONObject().put("info", info).put("hot_list", new JSONArray()
                .put(new JSONObject().put("uid", "901").put("name", "Sol").put("sex", "1").put("head_pic", "")))
                .put("hot_hasnext", false));
        backend.putOld("service/voice/good", new JSONObject());
        // the platform player's view of the voice file: 12 s
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/v71.mp3"), new ShadowMediaPlayer.MediaInfo(12000, 0));

        // as the voice list does on an item tap
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautifulVoiceDetailActivity232.class)
                .putExtra(BeautifulVoiceDetailActivity232.VOICE_ID, "71");
        BeautifulVoiceDetailActivity232 detail = Robolectric.buildActivity(BeautifulVoiceDetailActivity232.class, intent).setup().get();

        waitFor(() -> detail.findViewById(R.id.beautiful_voice_des_tv) != null
                && "Evening tune".contentEquals(((TextView) detail.findViewById(R.id.beautiful_voice_des_tv)).getText()));
        assertEquals("Rina", ((TextView) detail.findViewById(R.id.beautiful_voice_nick_tv)).getText().toString());
        TextView like = detail.findViewById(R.id.icon_beautiful_voice_like_tv);
        assertEquals("4", like.getText().toString());
        assertEquals("71", backend.requests("service/voice/info").get(0).params.get("voice_id"));
        // the play count carries its word: 播放 stands just before the count (3) in the header
        java.util.List<String> header = Screens.texts((android.view.View) like.getParent());
        assertTrue("the header: " + header, java.util.Collections.indexOfSubList(header, java.util.Arrays.asList("播放", "3")) >= 0);

        Screens.tap(like);
        waitFor(() -> !backend.requests("service/voice/good").isEmpty() && "5".contentEquals(like.getText()));
        assertEquals("71", backend.requests("service/voice/good").get(0).params.get("voice_id"));

        // the flower row is on screen; a tap on it offers to send flowers
        Screens.tap(detail.findViewById(R.id.beautiful_voice_flower_ll));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
