package com.syroria.lib_video.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** /video/video_fullscreen opens the full-screen page, which shows the routed video_img and plays video_url. */
public class VideoFullScreenActivityTest extends AppTestBase {

    @Test
    public void theRoutedVideoPlaysFullScreen() {
        HomeActivityTest.agree();
        String video = backend.url() + "/video/intro.mp4";
        String cover = backend.url() + "/video/intro.jpg";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(12000, 0));
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // the device is on Wi-Fi, where the player starts by itself
        ConnectivityManager cm = BaseApplication.Companion.get().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/video/video_fullscreen").withString("video_url", video)
                .withString("video_img", cover).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(VideoFullScreenActivity.class, started).setup();

        waitFor(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED)
                && !backend.requests("video/intro.jpg").isEmpty());
        ShadowMediaPlayer playing = players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.STARTED).findFirst().get();
        assertEquals(DataSource.toDataSource(video), playing.getDataSource());
    }
}
