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

    /** Waits until a shown TextView under root reads text; on a timeout, says what the tree shows. */
    public static TextView waitForText(View root, String text) {
        try {
            com.syroria.app.host.AppTestBase.waitFor(() -> findText(root, text) != null);
        } catch (AssertionError e) {
            StringBuilder b = new StringBuilder("no \"" + text + "\" in:\n");
            dump(root, "", b);
            throw new AssertionError(b.toString(), e);
        }
        return findText(root, text);
    }

    private static void dump(View v, String indent, StringBuilder b) {
        b.append(indent).append(v.getClass().getSimpleName()).append(" vis=").append(v.getVisibility())
                .append(" shown=").append(v.isShown()).append(" h=").append(v.getHeight());
        if (v instanceof TextView) b.append(" text=").append(((TextView) v).getText());
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView.Adapter<?> a = ((android.support.v7.widget.RecyclerView) v).getAdapter();
            b.append(" adapter=").append(a == null ? "null" : a.getClass().getSimpleName() + ":" + a.getItemCount());
        }
        b.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", b);
        }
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
