package com.syroria.app.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.IndexDuoGameEntity;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The IM friend search's result rows. */
public class SearchFriend4IMAdapterTest extends AppTestBase {

    /** Each row shows its own result's name, also in a row the list hands back for another result. */
    @Test
    public void eachRowShowsItsResultsName() {
        IndexDuoGameEntity ada = new IndexDuoGameEntity();
        ada.setTitle("Ada");
        IndexDuoGameEntity bo = new IndexDuoGameEntity();
        bo.setTitle("Bo");
        SearchFriend4IMAdapter adapter = new SearchFriend4IMAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(ada, bo), null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        android.view.View row = adapter.getView(0, null, parent);
        assertEquals("Ada", ((TextView) row.findViewById(R.id.list_item_search_friend_4_im_nick_tv)).getText().toString());
        row = adapter.getView(1, row, parent);
        assertEquals("Bo", ((TextView) row.findViewById(R.id.list_item_search_friend_4_im_nick_tv)).getText().toString());
    }
}
