package app.gamedetail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.m4399.common.view.widget.NavigationBarView;
import cn.m4399.common.view.widget.NetworkErrorView;
import cn.m4399.operate.controller.OpeHostActivity;

import static app.gamedetail.LoginLoadingFragmentTest.openSdk;
import static app.gamedetail.LoginLoadingFragmentTest.putGameCenter;
import static app.gamedetail.LoginLoadingFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetworkErrorFragmentTest extends AppTestBase {

    @Test
    public void offlineRegisterPageShowsTheErrorPageRetriesAndReportsTheCancel() throws Exception {
        putGameCenter("up");
        List<LoginResult> results = new ArrayList<>();
        OpeHostActivity host = openSdk(true, results);
        waitFor(() -> shown(host) instanceof WebRegisterFragment);
        WebRegisterFragment page = (WebRegisterFragment) shown(host);
        WebView web = page.webPage.getWebView();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(web).getWebViewClient().onPageStarted(web, page.url, null);
        waitFor(() -> shown(host) instanceof NetworkErrorFragment);
        NetworkErrorView error = host.findViewById(ResourceHelper.getIdResId("webview_network_error"));
        assertEquals("No network connection. Tap to retry.", ((TextView) error.getChildAt(0)).getText().toString());

        // back online: a tap retries the same register page
        shadowOf(cm).setActiveNetworkInfo(online);
        error.performClick();
        waitFor(() -> shown(host) == page);

        // offline again, then the user leaves the error page: the register is reported cancelled
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(page.webPage.getWebView()).getWebViewClient().onPageStarted(page.webPage.getWebView(), page.url, null);
        waitFor(() -> shown(host) instanceof NetworkErrorFragment);
        NavigationBarView bar = host.findViewById(ResourceHelper.getIdResId("webview_navigation_bar"));
        bar.getChildAt(0).performClick();
        assertEquals(1, results.size());
        assertEquals(260, results.get(0).getResultCode());
        assertEquals("用户取消注册", results.get(0).getResultMsg());
        assertTrue(host.isFinishing());
    }
}
