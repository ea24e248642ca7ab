package com.syroria.app.activity.video.play.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.syroria.app.R;
import com.syroria.app.adapter.VideoPlayPageAdapter;
import com.syroria.app.entity.VideoInfoEntity;
import com.syroria.app.host.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vertical video feed opened on a video: it asks the backend for the videos after it and pages through them. */
public class VideoPlayPageActivityTest extends AppTestBase {

    @Test
    public void feedStartsAtThePassedVideoAndAppendsTheBackendsNext() throws Exception {
        backend.putOld("service/dynamic/viewVideo", new JSONObject().put("has_next", false).put("list", new JSONArray()
                .put(new JSONObject().put("dynamic_id", "d8").put("url", "/sdcard/v8.mp4").put("img_thumb", "").put("play_time", 12))
                .put(new JSONObject().put("dynamic_id", "d9").put("url", "/sdcard/v9.mp4").put("img_thumb", "").put("play_time", 30))));
        VideoInfoEntity first = new VideoInfoEntity();
        first.setDynamic_id("d7");
        first.setUrl("/sdcard/v7.mp4");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayPageActivity.start(host, first);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoPlayPageActivity screen = Robolectric.buildActivity(VideoPlayPageActivity.class, intent).setup().get();

        RecyclerView pages = screen.findViewById(R.id.video_play_page_recycler_view);
        VideoPlayPageAdapter adapter = (VideoPlayPageAdapter) pages.getAdapter();
        waitFor(() -> adapter.getItemCount() == 3);
        assertEquals("d7", adapter.getData().get(0).getDynamic_id());
        assertEquals("/sdcard/v8.mp4", adapter.getData().get(1).getUrl());
        assertEquals("d9", adapter.getData().get(2).getDynamic_id());
        assertEquals(false, adapter.isPage_next());
        // one video a page: the page fills the list, so the snap helper's swipe moves one video
        assertEquals("page height, px", pages.getHeight(), pages.getChildAt(0).getHeight());
        // the bar a tap shows: light times on the black page, and no full-screen button (each page already is JZ's full screen)
        View page = pages.getChildAt(0);
        assertTrue("light times", Color.luminance(((TextView) page.findViewById(R.id.current)).getCurrentTextColor()) > 0.5f
                && Color.luminance(((TextView) page.findViewById(R.id.total)).getCurrentTextColor()) > 0.5f);
        assertEquals("fullscreen visibility", View.GONE, page.findViewById(R.id.fullscreen).getVisibility());
        // the request is keyed by the opening video
        assertEquals("d7", backend.requests("service/dynamic/viewVideo").get(0).params.get("id"));
        assertEquals("1", backend.requests("service/dynamic/viewVideo").get(0).params.get("type"));
    }
}
