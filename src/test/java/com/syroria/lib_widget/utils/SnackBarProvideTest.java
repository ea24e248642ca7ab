package com.syroria.lib_widget.utils;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The snackbar a provider builds shows on the activity's content view. */
public class SnackBarProvideTest extends AppTestBase {

    private static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void barWithOnlyABottomMarginOfItsOwnShows() {
        Activity activity = activity();
        SnackBarProvide provider = SnackBarProvide.with(activity).text("正在下载").setAnimMarginBottom(12).show();

        assertTrue(SnackBarProvide.hasShowSnackBar(activity));
        assertEquals(12, ((ViewGroup.MarginLayoutParams) provider.getSnackbar().getView().getLayoutParams()).bottomMargin);
    }

    @Test
    public void providerShowsAgainAfterItsBarIsGone() {
        Activity activity = activity();
        SnackBarProvide provider = SnackBarProvide.with(activity).text("正在下载").show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        provider.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SnackBarProvide.hasShowSnackBar(activity));

        provider.show();
        assertTrue(SnackBarProvide.hasShowSnackBar(activity));
    }

    @Test
    public void barWithATitleButNoTextColourOrSizeShowsItsTitle() {
        Activity activity = activity();
        SnackBarProvide provider = SnackBarProvide.with(activity).title("下载").text("正在下载").show();

        assertTrue(SnackBarProvide.hasShowSnackBar(activity));
        TextView title = provider.getSnackbar().getView().findViewById(com.syroria.lib_widget.R.id.snack_bar_title);
        assertTrue(title.getTextSize() > 0);
    }
}
