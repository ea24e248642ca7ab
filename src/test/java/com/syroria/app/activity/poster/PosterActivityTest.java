package com.syroria.app.activity.poster;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.syroria.app.R;
import com.syroria.app.activity.preview.PicturePreviewActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PosterActivityTest extends AppTestBase {

    @Test
    public void showsThePosterCardsAndSavingCapturesThePosterWithTheInviteCode() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/poster/list", new JSONObject().put("inviteUrl", "http://invite.example/i?invite=AB12")
                .put("list", new JSONArray().put(new JSONObject().put("id", 12).put("img", ""))
                        .put(new JSONObject().put("id", 13).put("img", ""))));
        backend.putOld("service/poster/stat", new JSONObject());

        // as the web page's "posters" bridge call does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PosterActivity.start(caller, PosterActivity.class);
        PosterActivity screen = Robolectric.buildActivity(PosterActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.findViewById(R.id.share_layout).getVisibility() == View.VISIBLE);

        RecyclerView cards = screen.findViewById(R.id.mRecyclerView);
        assertEquals(2, cards.getAdapter().getItemCount());

        // a card opens the picture preview at its position
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poster_image).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("position", -1));

        // saving draws the user's id and invite code onto the poster and records the save (type 3)
        screen.findViewById(R.id.save_pic).performClick();
        waitFor(() -> !backend.requests("service/poster/stat").isEmpty());
        assertEquals("12", backend.requests("service/poster/stat").get(0).params.get("id"));
        assertEquals("3", backend.requests("service/poster/stat").get(0).params.get("type"));
        assertEquals("AB12", ((TextView) screen.findViewById(R.id.user_invite_num)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.user_info_id)).getText().toString().contains("4711"));
    }
}
