package com.syroria.lib_image.controller.detailpicture;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_image.R;
import com.syroria.lib_widget.SwipeableViewPager;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /image/picture pages through pictureJson from picturePosition, counting "(n/total)"; the back icon closes it. */
public class PictureDetailActivityTest extends AppTestBase {

    @Test
    public void pagesThroughThePictures() {
        HomeActivityTest.agree();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                backend.url() + "/pic/1.png", backend.url() + "/pic/2.png", backend.url() + "/pic/3.png"));
        // what a feedback reply's picture does, opening at the second picture
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/image/picture").withStringArrayList("pictureJson", urls)
                .withInt("picturePosition", 1).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PictureDetailActivity.class.getName(), started.getComponent().getClassName());

        PictureDetailActivity viewer = Robolectric.buildActivity(PictureDetailActivity.class, started).setup().get();
        waitFor(() -> viewer.findViewById(R.id.tvPictureNum) != null);
        TextView count = viewer.findViewById(R.id.tvPictureNum);
        SwipeableViewPager pager = viewer.findViewById(R.id.picViewPager);
        assertEquals("(2/3)", count.getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        waitFor(() -> true);
        assertEquals("(3/3)", count.getText().toString());

        viewer.findViewById(R.id.ivBack).performClick();
        assertTrue(viewer.isFinishing());
    }
}
