package com.syroria.module_audited.business.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.syroria.module_audited.R;
import com.syroria.module_home.business.HomeActivityTest;

import org.robolectric.Robolectric;

import app.gamedetail.ControllerPagerAdapter;
import app.gamedetail.Router;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens the audit-mode home the way the splash routes to it, and reads what its views show. */
public final class AuditedScreens {
    private AuditedScreens() {
    }

    public static HomeActivity openAuditedHome() {
        HomeActivityTest.agree();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/audited/home").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the home's tab at index and answers the page it shows. */
    public static Fragment openTab(HomeActivity home, int index) {
        ((CommonTabLayout) home.findViewById(R.id.commonTabLayout)).getChildAt(index).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.viewPager);
        return ((ControllerPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The first shown TextView under v whose text is text, or null. */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
