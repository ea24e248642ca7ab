package com.syroria.module_audited.business.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.syroria.app.host.AppTestBase;
import com.syroria.module_audited.R;
import com.syroria.module_audited.business.home.index.HomeIndexFragment;
import com.syroria.module_audited.business.home.news.NewsFragment;
import com.syroria.module_audited.business.home.rank.RankListFragment;
import com.syroria.module_audited.business.home.setting.SettingFragment;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.gamedetail.ControllerPagerAdapter;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuditedHomeTest extends AppTestBase {

    @Test
    public void auditedHomeShowsItsFourTabs() {
        // In audit mode the splash, after the agreement, routes to /audited/home instead of /home/home.
        HomeActivityTest.agree();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/audited/home").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        CommonTabLayout tabs = home.findViewById(R.id.commonTabLayout);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getTabCount());
        ControllerPagerAdapter adapter = (ControllerPagerAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(adapter.getItem(0) instanceof HomeIndexFragment);
        assertTrue(adapter.getItem(1) instanceof NewsFragment);
        assertTrue(adapter.getItem(2) instanceof RankListFragment);
        assertTrue(adapter.getItem(3) instanceof SettingFragment);

        tabs.getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(adapter.getItem(3).getUserVisibleHint());
    }
}
