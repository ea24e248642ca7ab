package com.syroria.app.fragment.index.topList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.host.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class TopListFragmentTest extends AppTestBase {

    @Test
    public void showsTodaysFlowerRankAndTheYesterdayTabShowsYesterdays() throws Exception {
        backend.putOld("service/flower/top", new JSONObject()
                .put("all", ranks("Ava Stone", "Bo Lind", "Cy Park", "Dax Reed"))
                .put("yesterday", ranks("Yuri Moss", "Zed Holm", "Xia Fern", "Wes Tarn")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_top_list).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> hasText(root, "Ava Stone"));
        // ranks 1-3 fill the header; the user scrolls down to the rows below it
        ListView list = main.findViewById(R.id.now_flows_list_view);
        waitFor(() -> list.getAdapter() != null && list.getCount() > list.getHeaderViewsCount());
        list.setSelection(list.getCount() - 1);
        waitFor(() -> hasText(root, "Dax Reed"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_top_list_now_line).getVisibility());

        main.findViewById(R.id.fragment_top_list_yes_tv).performClick();
        waitFor(() -> hasText(root, "Yuri Moss"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_top_list_yes_line).getVisibility());
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.fragment_top_list_view_pager)).getCurrentItem());
    }

    private static JSONArray ranks(String... names) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            list.put(new JSONObject().put("uid", "u" + i).put("nickname", names[i]).put("avatar", "")
                    .put("flower", String.valueOf(900 - i * 100)).put("rank", String.valueOf(i + 1)));
        }
        return list;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
