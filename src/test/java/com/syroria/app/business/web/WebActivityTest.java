package com.syroria.app.business.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.framework.config.Config;
import com.framework.config.ConfigValueType;
import com.syroria.app.R;
import com.syroria.app.business.splash.SplashActivity;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The protocol dialog's agreement link opens /app/web with the configured URL, which the page loads. */
public class WebActivityTest extends AppTestBase {

    @Test
    public void agreementLinkOpensTheWebPageOnItsUrl() throws Exception {
        String url = backend.url() + "/h5/agreement.html";
        Config.setValue(ConfigValueType.String, "protocol_user", url);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.user_agreement_tv).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent webIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), webIntent.getComponent().getClassName());
        assertEquals(url, webIntent.getStringExtra("url"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, webIntent).setup().get();
        WebPageFragment page = (WebPageFragment) web.getMainFragment();
        waitFor(() -> page.getPageDataViewModel().getWebPageLoader() != null);
        WebViewBase webView = (WebViewBase) page.getPageDataViewModel().getWebPageLoader();
        assertNotNull(webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // the engine reports the page finished: the page leaves its loading state and shows the web view
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        waitFor(() -> webView.isShown());
        assertTrue(webView.isShown());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
