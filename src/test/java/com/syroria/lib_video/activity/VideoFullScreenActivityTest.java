package com.syroria.lib_video.activity;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 149: /video/video_fullscreen opens the full-screen page, whose fragment carries the routed video_url and video_img. */
public class VideoFullScreenActivityTest extends AppTestBase {

    @Test
    public void theRoutedVideoReachesTheFullScreenPage() {
        HomeActivityTest.agree();
        String video = backend.url() + "/video/intro.mp4";
        String cover = backend.url() + "/video/intro.jpg";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/video/video_fullscreen").withString("video_url", video)
                .withString("video_img", cover).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), started.getComponent().getClassName());

        VideoFullScreenActivity page = Robolectric.buildActivity(VideoFullScreenActivity.class, started).setup().get();
        waitFor(() -> true);
        VideoFullScreenFragment fragment = (VideoFullScreenFragment) page.getSupportFragmentManager()
                .findFragmentById(com.syroria.lib_support.R.id.fragmentContainer);
        assertNotNull(fragment);
        assertTrue(fragment.isResumed());
        assertEquals(video, fragment.getVideoUrl());
        assertEquals(cover, fragment.getVideoImg());
    }
}
