package com.syroria.lib_share.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_web.WebFragment;
import com.syroria.lib_web.WebViewBase;

import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /share/qqShare opens QQ's web share page for the link; the page's completion closes it and tells the user it was shared. */
public class QQShareActivityTest extends AppTestBase {

    @Test
    public void webShareReportsSuccessWhenThePageCompletes() {
        HomeActivityTest.agree();
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance().build("/share/qqShare").withString("targetUrl", "http://example.com/a?b=1")
                .withString("title", "一起玩").withString("summary", "来").withString("imageUrl", "http://example.com/i.png").navigation();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(QQShareActivity.class.getName(), intent.getComponent().getClassName());

        QQShareActivity page = Robolectric.buildActivity(QQShareActivity.class, intent).setup().get();
        WebViewBase webView = ((WebFragment<?>) page.getMainFragment()).getWebView();
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("action=shareToQQ") && loaded.contains("&title=%E4%B8%80%E8%B5%B7%E7%8E%A9")
                && loaded.contains("&targeturl=http%3A%2F%2Fexample.com%2Fa%3Fb%3D1"));

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://tauth.qq.com/?#action=shareToQQ&result=complete&response={\"ret\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(app.getString(com.syroria.lib_share.R.string.share_success), ShadowToast.getTextOfLatestToast());
    }
}
