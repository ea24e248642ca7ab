package com.syroria.lib_dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bottom option sheet shows its HTML title and options, a divider between groups, and reports the tapped option's id. */
public class OptionDialogTest extends AppTestBase {

    @Test
    public void showsOptionsAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionDialog dialog = new OptionDialog(activity);
        AtomicInteger tapped = new AtomicInteger();
        dialog.setOnOptionItemClickListener(tapped::set);
        ArrayList<OptionDialog.UrlOptionItem> options = new ArrayList<>();
        options.add(new OptionDialog.UrlOptionItem(1, 11, null, "分享给好友"));
        options.add(new OptionDialog.UrlOptionItem(1, 12, null, "复制链接"));
        options.add(new OptionDialog.UrlOptionItem(2, 21, null, "<font color='#ff0000'>举报</font>"));
        dialog.show("<b>更多</b>", options, null);

        assertTrue(dialog.isShowing());
        assertEquals("更多", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout list = dialog.findViewById(R.id.ll_options);
        // three options and one divider, between group 1 and group 2
        assertEquals(4, list.getChildCount());
        assertEquals("举报", ((TextView) list.getChildAt(3).findViewById(R.id.tv_content)).getText().toString());

        View copy = dialog.findViewById(12);
        assertEquals("复制链接", ((TextView) copy.findViewById(R.id.tv_content)).getText().toString());
        copy.performClick();
        assertEquals(12, tapped.get());
    }
}
