package com.syroria.app.widget;

import android.view.View;
import android.widget.ArrayAdapter;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The lists' load-more: the next page is asked for once the last rows are on screen, never before the first page. */
public class PullRefreshListView4MVPTest extends AppTestBase {

    @Test
    public void aListAsksForMoreOnlyOnceItHoldsRows() {
        PullRefreshListView4MVP list = new PullRefreshListView4MVP(RuntimeEnvironment.getApplication());
        int[] asked = new int[1];
        list.setPullLoadEnable(true);
        list.setXListViewListener(new PullRefreshListView4MVP.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                asked[0]++;
            }
        });
        // laid out while the first page is on its way (no adapter yet): it asks for nothing (a presenter with no
        // next page yet would take the footer's tap away and show "no more")
        layOut(list);
        assertEquals(0, asked[0]);

        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                new String[]{"A-1001", "A-1002"}));
        layOut(list);
        assertEquals(1, asked[0]);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 470);
    }
}
