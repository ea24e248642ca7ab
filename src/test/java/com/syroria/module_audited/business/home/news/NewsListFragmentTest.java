package com.syroria.module_audited.business.home.news;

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

@Config(qualifiers = "w411dp-h2000dp")
public class NewsListFragmentTest extends AppTestBase {

    @Test
    public void newsTabListsTheFirstTabsNews() throws Exception {
        backend.putList("android/general/v1.0/news-index.html", new JSONObject(), "data", new JSONArray()
                .put(new JSONObject().put("auto_id", 7).put("title", "Patch notes 1.2").put("senddate", 1500000000)
                        .put("litpic", "").put("url", "http://127.0.0.1:1/news/7"))
                .put(new JSONObject().put("auto_id", 8).put("title", "Beginner guide").put("senddate", 1500000000)
                        .put("litpic", "").put("url", "http://127.0.0.1:1/news/8")));
        HomeActivity home = AuditedScreens.openAuditedHome();
        NewsFragment news = (NewsFragment) AuditedScreens.openTab(home, 1);
        waitFor(() -> news.getView().findViewById(R.id.newsViewPager) != null
                && ((ViewPager) news.getView().findViewById(R.id.newsViewPager)).getAdapter() != null);
        ViewPager pager = news.getView().findViewById(R.id.newsViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        NewsListFragment first = (NewsListFragment) ((ControllerPagerAdapter) pager.getAdapter()).getItem(0);
        AuditedScreens.waitForText(news.getView(), "Patch notes 1.2");
        RecyclerView list = first.getView().findViewById(R.id.recycleView);
        assertNotNull(AuditedScreens.findText(list, "Beginner guide"));
        assertEquals("1", backend.requests("android/general/v1.0/news-index.html").get(0).params.get("tab"));

        // an item opens /web/detail, whose WebActivity (lib_web) is still out of the build
    }
}
