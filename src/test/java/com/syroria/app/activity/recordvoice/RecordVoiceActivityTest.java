package com.syroria.app.activity.recordvoice;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.RecordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-introduction recorder, opened as the user-info page does. Holding the record control records
 * (the MP3 recorder stand-in records silence) until the release; 完成 uploads the file to saveVoice with its length.
 */
// the record control, its recorder and its clock (UnixUtil) read System.currentTimeMillis: instrumented, they read
// the main looper's clock, which the test moves on while the finger holds the control
@Config(instrumentedPackages = {"com.syroria.app.widget.RecordView", "com.syroria.app.utils.UnixUtil", "com.czt.mp3recorder"})
public class RecordVoiceActivityTest extends AppTestBase {

    @Test
    public void holdingTheControlRecordsAndCompleteUploadsTheRecording() {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        backend.putOld("service/user/saveVoice", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVoiceActivity.class).putExtra("isVoice", "0");
        RecordVoiceActivity screen = Robolectric.buildActivity(RecordVoiceActivity.class, intent).setup().get();
        waitFor(() -> true);

        assertEquals("录制自我介绍", ((TextView) screen.findViewById(R.id.custom_actionbar_title)).getText().toString());
        RecordView recordView = screen.findViewById(R.id.recordView);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.Arrays.asList("录制自我介绍", "按住录音")));
        mediaPlayerReadsMp3(recordView.getFile());

        // the record control shows its microphone; a finger holds it at its centre for 7.5 s, past the minimum of
        // 7 s, with the recording hints shown, and lets go
        View mic = screen.findViewById(R.id.recordView_img);
        assertTrue(mic.isShown() && mic.getWidth() > 0 && mic.getHeight() > 0);
        View root = recordView.getRootView();
        int[] at = new int[2];
        recordView.getLocationInWindow(at);
        float x = at[0] + recordView.getWidth() / 2f, y = at[1] + recordView.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.second_ll).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.Arrays.asList("至少录制7秒", "上滑取消录音")));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);

        // the file holds 7.5 s of MP3 audio, and the encoder's few ms more
        int millis = recordView.getSec() - 400;
        assertTrue(String.valueOf(millis), millis >= 7500 && millis < 7600);
        assertEquals((millis + 400) / 1000 + "''", ((TextView) screen.findViewById(R.id.recordView_total_sec)).getText().toString());
        Screens.tap(screen.findViewById(R.id.recordView_complete));
        waitFor(screen::isFinishing);
        Map<String, String> sent = backend.requests("service/user/saveVoice").get(0).params;
        assertEquals("4711", sent.get("uid"));
        assertEquals(String.valueOf(millis + 400), sent.get("voice_sec"));
        assertTrue(sent.get("voice_file"), sent.get("voice_file").endsWith("_4711.jpg"));
    }
}
