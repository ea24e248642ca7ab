package com.syroria.module_audited.business.home.index;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_audited.R;
import com.syroria.module_audited.business.home.AuditedScreens;
import com.syroria.module_audited.business.home.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import app.gamedetail.ControllerPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w411dp-h2000dp")
public class VideoZoneFragmentTest extends AppTestBase {

    private static JSONObject video(String name, int rate) throws Exception {
        return new JSONObject().put("game_info", new JSONObject()
                .put("appname", name).put("icopath", "")
                .put("video", new JSONObject().put("url", "http://127.0.0.1:1/" + name + ".mp4").put("img", ""))
                .put("evaluation", new JSONObject().put("rate", rate)));
    }

    @Test
    public void videoZoneShowsTheCurrentVideos() throws Exception {
        backend.putList("android/game/v1.0/audit.html", new JSONObject(), "data",
                new JSONArray().put(video("Star Fall", 75)).put(video("Moon Run", 30)));
        HomeActivity home = AuditedScreens.openAuditedHome();
        ViewPager pager = home.findViewById(R.id.videoZoneViewpager);
        VideoZoneFragment current = (VideoZoneFragment) ((ControllerPagerAdapter) pager.getAdapter()).getItem(0);
        // the list stands in the page once its answer comes (a loading panel before it)
        waitFor(() -> {
            RecyclerView shown = current.getView().findViewById(R.id.recycleView);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() >= 2 && shown.getChildCount() > 0;
        });
        RecyclerView list = current.getView().findViewById(R.id.recycleView);
        assertNotNull(AuditedScreens.findText(list, "Star Fall"));
        // rate 75 shows its value in the recommend block
        assertNotNull(AuditedScreens.findText(list, "75"));
        assertEquals("1", backend.requests("android/game/v1.0/audit.html").get(0).params.get("type"));
        assertTrue(list.isShown());
    }
}
