package com.syroria.app.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-install guide the splash opens: three pages; the last page's go-on control opens the main screen. */
public class GuideActivityTest extends AppTestBase {

    @Test
    public void firstInstallShowsThreePagesAndTheLastOneGoesToMain() {
        // as the splash does on a first install
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GuideActivity.start(caller, false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();

        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(R.mipmap.img_guide_1, shadowOf(((ImageView) page(pager, 0).findViewById(R.id.item_guide_img))
                .getDrawable()).getCreatedFromResId());

        pager.setCurrentItem(2, false);
        waitFor(() -> page(pager, 2) != null);
        View last = page(pager, 2);
        assertEquals(R.mipmap.img_guide_3, shadowOf(((ImageView) last.findViewById(R.id.item_guide_img))
                .getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, last.findViewById(R.id.guide_first_go_main_btn).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.guide_upgrade_go_main_btn).getVisibility());

        last.findViewById(R.id.go_man_btn_hide).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("splash_guide_update"));
        assertTrue(guide.isFinishing());
    }

    /** The pager's child whose page shows the given position's image (pages hold one image each). */
    private static View page(ViewGroup pager, int position) {
        int[] images = {R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3};
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView img = pager.getChildAt(i).findViewById(R.id.item_guide_img);
            if (img != null && img.getDrawable() != null
                    && shadowOf(img.getDrawable()).getCreatedFromResId() == images[position]) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
