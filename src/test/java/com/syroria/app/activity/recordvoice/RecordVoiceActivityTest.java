package com.syroria.app.activity.recordvoice;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 42: the self-introduction recorder, opened as the user-info page does. A press shows the recording
 * state; the MP3 recorder (device-bound, its stand-in refuses to start) records nothing, so the release
 * returns to the waiting state and nothing is uploaded.
 */
public class RecordVoiceActivityTest extends AppTestBase {

    @Test
    public void pressShowsRecordingAndARefusedRecordingUploadsNothing() {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVoiceActivity.class).putExtra("isVoice", "0");
        RecordVoiceActivity screen = Robolectric.buildActivity(RecordVoiceActivity.class, intent).setup().get();
        waitFor(() -> true);

        assertEquals("录制自我介绍", ((TextView) screen.findViewById(R.id.custom_actionbar_title)).getText().toString());
        View recordView = screen.findViewById(R.id.recordView);
        TextView hint = screen.findViewById(R.id.recordView_record_tv);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.Arrays.asList("录制自我介绍", "按住录音")));

        // the record control shows its microphone; a press shows the recording hints
        View mic = screen.findViewById(R.id.recordView_img);
        assertTrue(mic.isShown() && mic.getWidth() > 0 && mic.getHeight() > 0);
        recordView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.second_ll).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.Arrays.asList("至少录制7秒", "上滑取消录音")));

        recordView.dispatchTouchEvent(MotionEvent.obtain(0, 8000, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("按住录音", hint.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.recordView_complete).getVisibility());
        assertTrue(backend.requests("service/user/saveVoice").isEmpty());
    }
}
