package com.syroria.module_home.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.R;
import com.syroria.module_home.business.index.IndexFragment;
import com.syroria.module_home.business.me.MeFragment;
import com.syroria.module_home.business.rank.RankListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.framework.config.Config;
import com.framework.manager.cache.HttpCacheManager;
import com.framework.utils.AH;
import com.syroria.app.Application;
import com.syroria.app.config.ConfigKeys;

import app.gamedetail.ControllerPagerAdapter;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    /** Opens /home/home the way the splash does and builds the started intent. */
    public static HomeActivity openHome() {
        agree();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/home/home").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /** What the splash's protocol dialog does on "agree": store the consent, start the app modules. */
    public static void agree() {
        // Each test is a fresh install, but static holders outlive a test in the sandbox: the
        // application holder (AH, set once, on device once a process) and the HTTP cache opened on
        // its cache dir would show an earlier test's answers. Point them at this test's app.
        AH.setApplication(RuntimeEnvironment.getApplication());
        try {
            java.lang.reflect.Field instance = HttpCacheManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Config.setValue(ConfigKeys.APP_PROTOCOL_AGREE, true);
        ((Application) RuntimeEnvironment.getApplication()).init();
    }

    @Test
    public void homeShowsTabsAndSwitchesPages() {
        HomeActivity home = openHome();
        CommonTabLayout tabs = home.findViewById(R.id.commonTabLayout);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getTabCount());
        ControllerPagerAdapter adapter = (ControllerPagerAdapter) pager.getAdapter();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(adapter.getItem(0) instanceof IndexFragment);
        assertTrue(adapter.getItem(0).isVisible());

        tabs.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(adapter.getItem(1) instanceof RankListFragment);
        assertTrue(adapter.getItem(1).getUserVisibleHint());
        assertTrue(adapter.getItem(1).getView().isShown());

        tabs.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(adapter.getItem(2) instanceof MeFragment);
        assertTrue(adapter.getItem(2).getUserVisibleHint());
    }
}
