package com.syroria.app.business.web;

import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_web.WebFragment;

import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web feedback page loads the url its intent carries (the route /app/feedback is the chat's). */
public class FeedbackActivityTest extends AppTestBase {

    @Test
    public void loadsTheFeedbackPageOfItsIntent() {
        HomeActivityTest.agree();
        String url = backend.url() + "/h5/feedback.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("url", url);
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(((WebFragment<?>) page.getMainFragment()).getWebView()).getLastLoadedUrl());
    }
}
