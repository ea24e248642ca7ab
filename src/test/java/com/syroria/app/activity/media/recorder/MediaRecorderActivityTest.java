package com.syroria.app.activity.media.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.event.MediaRecorderEvent;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capture screen opened photo-only from the picture picker: a tap takes a photo, whose confirm posts it as a MediaRecorderEvent. */
public class MediaRecorderActivityTest extends AppTestBase {

    public static class Results {
        public final List<MediaRecorderEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(MediaRecorderEvent e) {
            events.add(e);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void photoOnlyTapShowsThePhotoAndConfirmPostsIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaRecorderActivity.startPic(host, "pic_select_from");
        Intent intent = shadowOf(host).getNextStartedActivity();
        MediaRecorderActivity screen = Robolectric.buildActivity(MediaRecorderActivity.class, intent).setup().get();

        TextView tip = screen.findViewById(R.id.video_recorder_tip_txt);
        assertEquals("轻触拍照", tip.getText().toString());
        // the device has no front camera beside the back one: no switch
        assertEquals(View.GONE, screen.findViewById(R.id.video_recorder_switch_img).getVisibility());

        View shutter = screen.findViewById(R.id.video_recorder_media_recorder_control_view);
        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> screen.findViewById(R.id.video_recorder_media_save_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_recorder_media_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.video_recorder_control_layout).getVisibility());
        // opened from the picture picker: the crop button shows, the video edit one doesn't
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_recorder_media_edit_pic_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.video_recorder_media_edit_img).getVisibility());

        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            Screens.tap(screen.findViewById(R.id.video_recorder_media_ok_img));
        } finally {
            EventBus.getDefault().unregister(results);
        }
        assertEquals(1, results.events.size());
        MediaFile photo = results.events.get(0).getMediaFile();
        assertEquals(MediaFile.PIC, photo.getType());
        assertTrue(new java.io.File(photo.getPath()).exists());
        assertTrue(screen.isFinishing());
        // opened again, a finger on the back arrow reaches it: the shutter stands clear of it
        Screens.tap(Robolectric.buildActivity(MediaRecorderActivity.class, intent).setup().get().findViewById(R.id.video_recorder_back));
        // opened for photo and video, the shutter held records: its seconds show above the preview, light and readable
        MediaRecorderActivity.start(host, 0);
        MediaRecorderActivity video = Robolectric.buildActivity(MediaRecorderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        video.findViewById(R.id.video_recorder_media_recorder_control_view).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        TextView seconds = video.findViewById(R.id.video_recorder_progress_time_txt);
        waitFor(() -> seconds.isShown() && seconds.length() > 0);
        assertTrue(seconds.getHeight() + " px, colour " + Integer.toHexString(seconds.getCurrentTextColor()), seconds.getHeight() >= 24 && seconds.getCurrentTextColor() == 0xFFFFFFFF);
    }
}
