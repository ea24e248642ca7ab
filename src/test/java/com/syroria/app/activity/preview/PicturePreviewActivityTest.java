package com.syroria.app.activity.preview;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PicturePreviewActivityTest extends AppTestBase {

    @Test
    public void showsThePosterCardTappedAndSavingRecordsIt() throws Exception {
        backend.putOld("service/poster/stat", new JSONObject());
        PosterIndexEntity posters = JsonParser.getObject(PosterIndexEntity.class, new JSONObject().put("code", 10000)
                .put("data", new JSONObject().put("inviteUrl", "http://invite.example/i?invite=AB12")
                        .put("list", new JSONArray().put(new JSONObject().put("id", 12).put("img", ""))
                                .put(new JSONObject().put("id", 13).put("img", "")))).toString());

        // as the poster screen's card tap does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PicturePreviewActivity.startPicturePreviewActivity(caller, posters, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PicturePreviewActivity screen = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();

        assertEquals("2", ((TextView) screen.findViewById(R.id.cur_num_text)).getText().toString());
        assertEquals(" / 2", ((TextView) screen.findViewById(R.id.total_num_text)).getText().toString());

        screen.findViewById(R.id.save_image).performClick();
        waitFor(() -> !backend.requests("service/poster/stat").isEmpty());
        assertEquals("13", backend.requests("service/poster/stat").get(0).params.get("id"));
        assertEquals("3", backend.requests("service/poster/stat").get(0).params.get("type"));
    }
}
