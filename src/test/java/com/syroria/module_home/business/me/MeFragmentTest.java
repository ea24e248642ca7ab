package com.syroria.module_home.business.me;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.R;
import com.syroria.module_home.business.HomeActivity;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.gamedetail.ControllerPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w411dp-h2000dp")
public class MeFragmentTest extends AppTestBase {

    /** Opens home and taps the "me" tab. */
    private static MeFragment openMe() {
        HomeActivity home = HomeActivityTest.openHome();
        ((CommonTabLayout) home.findViewById(R.id.commonTabLayout)).getChildAt(2).performClick();
        ViewPager pager = home.findViewById(R.id.viewPager);
        MeFragment me = (MeFragment) ((ControllerPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> me.getView().findViewById(R.id.recycleView) != null
                && ((RecyclerView) me.getView().findViewById(R.id.recycleView)).getChildCount() > 0);
        return me;
    }

    private static Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The menu row (a child of the list) showing the given title. */
    private static View menuRow(MeFragment me, int titleRes) {
        String title = me.getString(titleRes);
        RecyclerView list = me.getView().findViewById(R.id.recycleView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), title)) return list.getChildAt(i);
        }
        throw new AssertionError("no menu row " + title);
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void notLoggedInHeaderOpensLogin() {
        MeFragment me = openMe();
        View header = me.getView().findViewById(R.id.noLoginView);
        assertNotNull(header);
        assertTrue(header.isShown());
        header.performClick();
        assertEquals("com.syroria.module_login.business.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MeFragment me = openMe();
        menuRow(me, R.string.home_me_menu_system_message).performClick();
        assertEquals("com.syroria.app.business.systemMsg.controllers.SystemMessageActivity",
                nextStarted().getComponent().getClassName());
        menuRow(me, R.string.home_me_menu_feedback).performClick();
        assertEquals("com.syroria.app.business.feedback.controllers.FeedbackActivity",
                nextStarted().getComponent().getClassName());
    }
}
