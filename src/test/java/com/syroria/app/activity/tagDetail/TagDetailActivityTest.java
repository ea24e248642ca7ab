package com.syroria.app.activity.tagDetail;

import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class TagDetailActivityTest extends AppTestBase {

    @Test
    public void opensUnderTheTitleTheSquaresTagListPassesIt() {
        // the intent the square's tag list builds (the screen loads nothing of its own)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagDetailActivity.class)
                .putExtra("tag_title", "Weekend duos");
        TagDetailActivity screen = Robolectric.buildActivity(TagDetailActivity.class, intent).setup().get();
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Weekend duos"));
    }
}
